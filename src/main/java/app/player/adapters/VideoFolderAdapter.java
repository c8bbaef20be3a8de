/*
 * Feeds an expandable list in which each group is a folder path and each child is a video path
 * under it. Callers fill folderPaths, childrenByFolder and videoData before the list renders.
 * Group rows show the folder name, its parent location and the video count. Child rows show the
 * title, size, resolution and duration from videoData. Thumbnails come from the shared
 * ThumbnailCache when present; otherwise an AsyncDrawable holding the placeholder and a
 * ThumbnailTask goes on the image view while the task decodes in the background.
 */
package app.player.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.player.ui.VideoLibrary;
import app.player.video.util.VideoUtils;
import app.ui.dialog.thumbnail.AsyncDrawable;
import app.ui.dialog.thumbnail.ThumbnailCache;
import app.ui.dialog.thumbnail.ThumbnailTask;

import pellevio.hdvideoplayer.hdmaxvideoplayer.R;
import pellevio.hdvideoplayer.hdmaxvideoplayer.utils.thumbnailutils.PlayerCustomImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoFolderAdapter extends BaseExpandableListAdapter {
	public Context context;
	/**
	 * Blank 100x100 ARGB image shown inside each AsyncDrawable until its thumbnail task finishes;
	 * it is created once in the constructor and shared by every child row.
	 */
	public Bitmap placeholderBitmap;
    public ArrayList<String> folderPaths;
    /**
     * Keyed by the strings in folderPaths; getChild and getChildrenCount look up the group's path
     * here, so every folder path needs an entry.
     */
    public HashMap<String, List<String>> childrenByFolder;
    public VideoLibrary videoData;

	/**
	 * Keeps the child row's views in the row's tag so a recycled row skips the findViewById
	 * lookups.
	 */
	public class ChildViewHolder {
		public TextView title;
		public TextView size;
		public TextView resolution;
		public TextView duration;
		public PlayerCustomImageView thumbnail;

	}

	/**********************************************************************************************************************************************
	 * Constructor
	 *********************************************************************************************************************************************/
	public VideoFolderAdapter(Context context) {
		this.context = context;
		placeholderBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);

	}

	/**********************************************************************************************************************************************
	 * Child Data and View Handling
	 *********************************************************************************************************************************************/
	@Override
	public Object getChild(int gPos, int cPos) {
		// Resolves the group index to its folder path, then picks the child path at cPos from that
		// folder's list.
		return (childrenByFolder.get(folderPaths.get(gPos)).get(cPos));
	}

	@Override
	public int getChildrenCount(int gPos) {
		// Before any data is supplied, every group reports no children.
		if (childrenByFolder == null) {
			return 0;
		}
		return (childrenByFolder.get(folderPaths.get(gPos)).size());
	}

	@Override
	public long getChildId(int gPos, int cPos) {
		// Ids are plain positions, which is why hasStableIds reports false.
		return (cPos);
	}

	@Override
	public View getChildView(int gPos, int cPos, boolean sel, View v, ViewGroup pp) {
		String path = (String) getChild(gPos, cPos);
		ChildViewHolder holder;
		// A new row is inflated and its holder built only when no recycled view is offered;
		// otherwise the holder stored in the tag is reused.
		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(R.layout.videoplayertab_child, pp, false);
			holder = new ChildViewHolder();
			holder.title = (TextView) v.findViewById(R.id.VideoTitleNew);
			holder.resolution = (TextView) v.findViewById(R.id.VideoResolutionNew);
			holder.size = (TextView) v.findViewById(R.id.VideoSizeNew);
			holder.thumbnail = (PlayerCustomImageView) v.findViewById(R.id.VideoThumbnailNew);
			holder.duration = (TextView) v.findViewById(R.id.VideoDurationNew);
			LinearLayout adContainer = v.findViewById(R.id.linlayAdView);
			v.setTag(holder);

		} else {
			holder = (ChildViewHolder) v.getTag();
		}

		holder.title.setText(videoData.displayNames.get(path));
		holder.size.setText(VideoUtils.readableSize(videoData.sizes.get(path).toString()));
		String mResolution;
		int mWidth = videoData.widths.get(path);
		int mHeight = videoData.heights.get(path);
		mResolution = mWidth + "x" + mHeight;
		holder.resolution.setText(mResolution);

		// Duration is in milliseconds and printed as hours:minutes:seconds without zero padding,
		// each part being the remainder after the larger unit; 3,725,000 ms gives 1 hour, 62 - 60
		// = 2 minutes and 3725 - 3720 = 5 seconds, shown as 1:2:5.
		int duration = videoData.durations.get(path);
		holder.duration.setText(String.format("%d:%d:%d",
				TimeUnit.MILLISECONDS.toHours(duration),
				TimeUnit.MILLISECONDS.toMinutes(duration) -
						TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
				TimeUnit.MILLISECONDS.toSeconds(duration) -
						TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
		));

		// Set default thumbnail while holders are recycled (in a decoding task)
		long thId = videoData.ids.get(path);
		// The cache is keyed by the video path, while the decoding task is given the media id as a
		// string alongside the path.
		Bitmap bitmap = ThumbnailCache.getInstance().bitmaps.get(path);
		if (bitmap != null) {
			// Bitmap found in cache, so use it
			holder.thumbnail.setImageBitmap(bitmap);

		} else {
			// Post a new decoding task
			if (VideoUtils.cancelStaleTask(thId, holder.thumbnail)) {
				ThumbnailTask task = new ThumbnailTask(holder.thumbnail, context.getContentResolver(), path);
				AsyncDrawable asyncDrawable = new AsyncDrawable(context.getResources(),
						placeholderBitmap, task);
				// The placeholder-backed AsyncDrawable goes on the view before execute starts the
				// task.
				holder.thumbnail.setImageDrawable(asyncDrawable);
				task.execute(String.valueOf(thId), path);
			}
		}

		return v;
	}

	@Override
	public boolean isChildSelectable(int gPos, int cPos) {
		return true;
	}

	/**********************************************************************************************************************************************
	 * Group Data and View Handling
	 *********************************************************************************************************************************************/
	@Override
	public Object getGroup(int gPos) {
		return (folderPaths.get(gPos));
	}

	@Override
	public int getGroupCount() {
		if (folderPaths == null) {
			return 0;
		}
		return (folderPaths.size());
	}

	@Override
	public long getGroupId(int gPos) {
		return (gPos);
	}

	@Override
	public boolean hasStableIds() {
		return (false);
	}

	@Override
	public View getGroupView(int gPos, boolean exp, View v, ViewGroup pp) {
		String path = folderPaths.get(gPos);
		// The folder name is the text after the last slash and the location is the text before it;
		// for /storage/Movies indx is 8, giving Movies and /storage.
		int indx = path.lastIndexOf("/");
		String text = path.substring(indx + 1);
		int childrenCount = getChildrenCount(gPos);

		if (v == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			v = inflater.inflate(R.layout.videoplayertab_folderlist_parent, pp, false);
		}

			// These lookups run on every call, recycled row or not, because group rows keep no
			// holder.
			TextView txtNumVideo = (TextView) v.findViewById(R.id.videoCount);
			TextView txtLocation = (TextView) v.findViewById(R.id.folder_path);
			TextView parentTextview = (TextView) v.findViewById(R.id.parent_txt);
			ImageView parentIcon = (ImageView) v.findViewById(R.id.img1);
			parentIcon.setImageResource(R.drawable.folder);
			parentTextview.setText(text);
			txtNumVideo.setText("" + childrenCount);
			txtLocation.setText(path.substring(0, indx));


		return v;
	}
}

/*
 * Feeds a flat ListView of video paths, using the row layout passed to the constructor. getView
 * reads each path's display name, size, duration, width, height and media id from videoData and
 * fills the row. The thumbnail comes from ThumbnailCache or from a background ThumbnailTask shown
 * through an AsyncDrawable. Callers set items and videoData and then notify the adapter.
 */
package app.player.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.player.ui.VideoLibrary;
import app.player.video.util.VideoUtils;
import app.ui.dialog.thumbnail.AsyncDrawable;
import app.ui.dialog.thumbnail.ThumbnailCache;
import app.ui.dialog.thumbnail.ThumbnailTask;

import pellevio.hdvideoplayer.hdmaxvideoplayer.R;
import pellevio.hdvideoplayer.hdmaxvideoplayer.utils.thumbnailutils.PlayerCustomImageView;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class VideoListAdapter extends ArrayAdapter<String> {
	public Context context;
    /**
     * Video paths shown in order; getCount treats null as an empty list.
     */
    public List<String> items;
    public VideoLibrary videoData;
	/**
	 * Layout inflated for each new row; getView looks up the VideoTitleNew, VideoResolutionNew,
	 * VideoSizeNew, VideoThumbnailNew and VideoDurationNew ids in it.
	 */
	public int layoutResId;
	public Bitmap placeholderBitmap;

	public class ItemViewHolder {
		public TextView title;
		public TextView size;
		public TextView resolution;
		public PlayerCustomImageView thumbnail;
		public TextView duration;
    }
	
	public VideoListAdapter(Context context, int resId) {
		super(context, resId);
		this.context = context;
		layoutResId = resId;
	}

	@Override
	public int getCount() {
		if (items != null) {
			return (items.size());
		}
		else {
			return(0);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String path = items.get(position);
		ItemViewHolder holder = new ItemViewHolder();

		// Views are looked up only for a freshly inflated row; a recycled row brings its holder in
		// its tag.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(layoutResId, parent, false);

			holder.title = (TextView) convertView.findViewById(R.id.VideoTitleNew);
			holder.resolution = (TextView) convertView.findViewById(R.id.VideoResolutionNew);
			holder.size = (TextView) convertView.findViewById(R.id.VideoSizeNew);
			holder.thumbnail = (PlayerCustomImageView) convertView.findViewById(R.id.VideoThumbnailNew);
			holder.duration = (TextView) convertView.findViewById(R.id.VideoDurationNew);

			convertView.setTag(holder);
		}
		else {
			holder = (ItemViewHolder) convertView.getTag();
		}

		holder.title.setText(path);

		String displayName = videoData.displayNames.get(path);
		int duration = videoData.durations.get(path);
		long size = videoData.sizes.get(path);
		int mWidth = videoData.widths.get(path);
		int mHeight = videoData.heights.get(path);
		String formattedvideoSize = VideoUtils.readableSize(String.valueOf(size));
		String mResolution;
		// Resolution reads as width X height, for example 1920X1080.
		mResolution = mWidth + "X" + mHeight;
		// Milliseconds are split into unpadded hours, remaining minutes and remaining seconds;
		// 90,000 ms gives 0 hours, 1 minute and 90 - 60 = 30 seconds, shown as 0:1:30.
		String mDuration = String.format("%d:%d:%d",
				TimeUnit.MILLISECONDS.toHours(duration),
				TimeUnit.MILLISECONDS.toMinutes(duration) -
						TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)),
				TimeUnit.MILLISECONDS.toSeconds(duration) -
						TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration))
		);
		holder.title.setText(displayName);
		holder.size.setText(formattedvideoSize);
		holder.duration.setText(mDuration);
		holder.resolution.setText(mResolution);

		long thId = videoData.ids.get(path);

		// Set default thumbnail while holders are recycled (in a decoding task)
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
				holder.thumbnail.setImageDrawable(asyncDrawable);
				task.execute(String.valueOf(thId), path);
			}
		}

		return convertView;
	}
}

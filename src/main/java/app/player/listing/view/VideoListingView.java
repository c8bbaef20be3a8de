/*
 * Builds the list screen. It inflates the video list layout, creates a VideoListAdapter that
 * inflates the child row layout for each item, and attaches that adapter to the ObservableListView
 * found in the layout, exposing all three to the fragment.
 */
package app.player.listing.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.player.adapters.VideoListAdapter;
import app.player.ui.BaseView;

import pellevio.hdvideoplayer.hdmaxvideoplayer.R;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;

public class VideoListingView implements BaseView {
	public View rootView;
	public ObservableListView listView;
	public VideoListAdapter adapter;
	
	public VideoListingView(Context context, ViewGroup container, LayoutInflater inflater) {
		rootView = inflater.inflate(R.layout.videoplayertab_videolist, container, false);
		adapter = new VideoListAdapter(context, R.layout.videoplayertab_child);

		listView = (ObservableListView) rootView.findViewById(R.id.ListView);
		listView.setAdapter(adapter);

	}
}

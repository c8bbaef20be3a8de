/*
 * Builds the folder-list tab: it inflates the tab layout, creates a folder adapter and binds it to
 * the expandable list in that layout. All three fields are set once in the constructor and stay
 * public for other code to read.
 */
package app.ui.folderlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.player.adapters.VideoFolderAdapter;
import app.player.ui.BaseView;

import pellevio.hdvideoplayer.hdmaxvideoplayer.R;
import pellevio.hdvideoplayer.hdmaxvideoplayer.fragments.folderlistfragment.ObservableFolderList.VideoObservableExpandableListView;

public class FolderListTab implements BaseView {
    public VideoObservableExpandableListView folderList;
    public VideoFolderAdapter adapter;
    public View rootView;

    public FolderListTab(Context context, ViewGroup container, LayoutInflater inflater) {
        // Passing false inflates against container's layout params but leaves attaching rootView
        // to the caller.
        rootView = inflater.inflate(R.layout.videoplayertab_folderlist, container, false);
        adapter = new VideoFolderAdapter(context);
        folderList = (VideoObservableExpandableListView) rootView.findViewById(R.id.expandablelistview);
        folderList.setAdapter(adapter);
    }

}

/*
 * Shows the video library grouped by folder in an expandable list and turns row taps and
 * long-press menu choices into calls on the hosting PlayerVideoFolderActivity. onCreateView builds
 * the FolderListTab, wires its scroll callbacks, click listener and context menu, then registers
 * itself as the host's view listener; the host later pushes data in through setVideoData. Child
 * rows resolve to a video path through the adapter's getChild, both for plain taps and, via
 * pathOf, for long-press menus, while folder rows yield null and get no menu.
 */
package app.player.grid;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;

import app.player.callbacks.VideoTab;
import app.player.ui.VideoLibrary;
import app.player.video.util.VideoUtils;
import app.ui.folderlist.FolderListTab;

import pellevio.hdvideoplayer.hdmaxvideoplayer.R;
import pellevio.hdvideoplayer.hdmaxvideoplayer.activities.PlayerVideoFolderActivity;

/**
 * The folder tab: one group per folder, its videos as rows. A tapped row plays, a long-pressed row
 * offers the long-press menu.
 */
public class GridFragment extends Fragment implements VideoTab {
    public FolderListTab folderListTab;
    public PlayerVideoFolderActivity host;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast fails unless the fragment sits in a PlayerVideoFolderActivity or a subclass;
        // every later callback goes through host.
        host = (PlayerVideoFolderActivity) getActivity();
        folderListTab = new FolderListTab(host, container, inflater);
        folderListTab.folderList.setScrollViewCallbacks(host.getMainLayout());
        folderListTab.folderList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int gPos, int cPos, long id) {
                host.onVideoClicked((String) folderListTab.adapter.getChild(gPos, cPos));
                // Returning true marks the tap as handled.
                return true;
            }
        });
        registerForContextMenu(folderListTab.folderList);
        // The listener is set before the notification, so notifyViewListener can reach this
        // fragment, whose folderListTab already exists here.
        host.setViewListener(this);
        host.notifyViewListener();
        return folderListTab.rootView;
    }

    /**
     * Shows the folders of videoLibrary as its search left them.
     */
    public void setVideoData(VideoLibrary videoLibrary) {
        // folderPaths and childrenByFolder come from the same map, so every group key has a child
        // list; group order is the HashMap's key order, not sorted.
        folderListTab.adapter.folderPaths = VideoUtils.folderKeys(videoLibrary.albumPaths);
        folderListTab.adapter.childrenByFolder = videoLibrary.albumPaths;
        folderListTab.adapter.videoData = videoLibrary;
        folderListTab.adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo cmi) {
        super.onCreateContextMenu(menu, v, cmi);
        String path = pathOf(cmi);
        // Folder rows give null, so their menu stays empty, with no header and no items.
        if (path != null) {
            menu.setHeaderTitle(path);
            getActivity().getMenuInflater().inflate(R.menu.menu_video_long_press, menu);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        String path = pathOf(item.getMenuInfo());
        // False leaves the choice unhandled, so the activity may offer it to other fragments.
        if (path == null) {
            return false;
        }
        host.onVideoSelected(path, item.getItemId());
        return true;
    }

    /**
     * The video path of a long-pressed child row, or null for a folder row.
     */
    public String pathOf(ContextMenu.ContextMenuInfo cmi) {
        // The cast assumes the menu was opened on an ExpandableListView, the only view this
        // fragment registers. The packed long holds type, group and child: for child 2 of group 1
        // the unpacked group is 1 and the child is 2.
        long packed = ((ExpandableListView.ExpandableListContextMenuInfo) cmi).packedPosition;
        if (ExpandableListView.getPackedPositionType(packed) != ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
            return null;
        }
        return (String) folderListTab.adapter.getChild(ExpandableListView.getPackedPositionGroup(packed),
                ExpandableListView.getPackedPositionChild(packed));
    }
}

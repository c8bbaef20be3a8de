/*
 * Shows the video library as a list under a padding header that keeps the first row clear of the
 * toolbar. Once the view is created, the hosting PlayerVideoListingActivity is told about the
 * fragment and receives item clicks and context-menu choices as video paths. It also receives each
 * scroll event of the list. setVideoData can run only after onCreateView has created listingView,
 * since it hands the paths to that view's adapter.
 */
package app.player.listing;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.player.adapters.VideoListAdapter;
import app.player.listing.view.VideoListingView;
import app.player.callbacks.VideoTab;
import app.player.ui.VideoActionListener;
import app.player.ui.VideoLibrary;

import pellevio.hdvideoplayer.hdmaxvideoplayer.R;
import pellevio.hdvideoplayer.hdmaxvideoplayer.activities.PlayerVideoListingActivity;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

public class VideoListingFragment extends Fragment implements VideoTab {
    public VideoLibrary videoData;
    public VideoListingView listingView;
    public VideoActionListener host;
    public ObservableScrollViewCallbacks scrollCallbacks;

    /**
     * Points the adapter at the library's own pathList and data, then notifies it so the rows
     * redraw.
     */
    public void setVideoData(VideoLibrary videos) {
        videoData = videos;
        VideoListAdapter adapter = listingView.adapter;
        adapter.items = videos.pathList;
        adapter.videoData = videos;
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo cmi) {
        super.onCreateContextMenu(menu, v, cmi);
        AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) cmi;
        // Position 0 is the padding header, so list positions sit one above pathList indices;
        // position 3 maps to pathList index 2.
        if (acmi.position == 0) {
            return; // the padding header holds no video, so it offers no menu
        }
        String title = videoData.pathList.get(acmi.position - 1);  // -1 for padding
        menu.setHeaderTitle(title);
        MenuInflater inflater = getActivity().getMenuInflater();
        inflater.inflate(R.menu.menu_video_long_press, menu);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Context item selection is offered to fragments in turn; while this fragment is not
        // visible it returns false so the selection is not handled here.
        if (!getUserVisibleHint()) {
            return false;
        }
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // The menu item id tells the host which action from menu_video_long_press was picked for
        // this path.
        String path = videoData.pathList.get(menuInfo.position -1); // -1 for padding
        int id = item.getItemId();
        host.onVideoSelected(path, id);
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listingView = new VideoListingView(this.getActivity(),container, inflater);
        ListView listView = listingView.listView;
        // The header takes position 0, which is why the click and menu handlers subtract one.
        listView.addHeaderView(inflater.inflate(R.layout.padding, listView, false)); // pad list beneath toolbar

        return listingView.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((PlayerVideoListingActivity)this.getActivity()).attachListingFragment(this);
        ((PlayerVideoListingActivity)this.getActivity()).onListingViewCreated();

        // The fragment itself builds the long-press menu through onCreateContextMenu.
        listingView.listView.setOnCreateContextMenuListener(this);
        try {
            // The activity serves as both host and scroll source; a failed cast surfaces as a
            // ClassCastException with a descriptive message.
            host = (PlayerVideoListingActivity) getActivity();
            try {
                scrollCallbacks = ((PlayerVideoListingActivity) getActivity()).getScrollViewCallbacks();
                listingView.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView adapter, View view, int position,
                                            long arg) {
                        if (position > 0) { // the padding header holds no video
                            host.onVideoClicked(videoData.pathList.get(position - 1));
                        }
                    }
                });
                // set ObservableScrollViewCallbacks
                listingView.listView.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
                    @Override
                    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
                        // Each scroll event is passed straight to the activity's callbacks fetched
                        // above.
                        scrollCallbacks.onScrollChanged(scrollY, firstScroll, dragging);
                    }

                    @Override
                    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
                        scrollCallbacks.onUpOrCancelMotionEvent(scrollState);
                    }

                    @Override
                    public void onDownMotionEvent() {
                        scrollCallbacks.onDownMotionEvent();
                    }
                });
            } catch (ClassCastException e) {
                throw new ClassCastException("VideoListingdataActivityview must implement ObservalbleScrollViewCallbacks");
            }
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement PlayerVideoUserInteraction");
        }
    }
}

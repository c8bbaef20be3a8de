/*
 * Reuses the folder screen's behaviour but swaps in a FoldersTabScreen layout built with a null
 * second argument. It routes the search item and query listener to that layout, and fills the
 * inherited listingFragment once the fragment attaches and reports that its view exists.
 */
package pellevio.hdvideoplayer.hdmaxvideoplayer.activities;

import android.view.MenuItem;

import app.player.listing.VideoListingFragment;
import app.player.ui.FoldersTabScreen;
import app.player.ui.SearchHost;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;

/**
 * The Video entry: every video in one list (VideoListingFragment inside FoldersTabScreen), with the
 * loading, sorting, searching, long-press actions, playing, ads and back of the folder screen.
 */
public class PlayerVideoListingActivity extends PlayerVideoFolderActivity {
	public FoldersTabScreen listingLayout;

	@Override
	public void setUpScreen() {
		listingLayout = new FoldersTabScreen(this, null);
		setContentView(listingLayout.rootView);
	}

	@Override
	public void setUpSearch(MenuItem searchItem, SearchHost.QueryListener queryListener) {
		listingLayout.setupSearch(searchItem);
		listingLayout.queryListener = queryListener;
	}

	public void attachListingFragment(VideoListingFragment fragment) {
		// Sets the inherited field; the tests tell this screen from the folder screen by this
		// field being non-null.
		listingFragment = fragment;
	}

	/**
	 * Fills the list once both its view and a finished load exist.
	 */
	public void onListingViewCreated() {
		refreshListingFragment();
	}

	public ObservableScrollViewCallbacks getScrollViewCallbacks() {
		// The layout itself receives the list's scroll events.
		return listingLayout;
	}
}

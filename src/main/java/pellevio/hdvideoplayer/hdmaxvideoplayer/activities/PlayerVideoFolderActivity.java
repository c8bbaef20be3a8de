/*
 * Runs the video screen: it loads the video library, sorts it by a saved sort code, filters it by
 * the search query and pushes it to the listing and grid fragments. A VideoLoader built in
 * onCreate reports results to onVideosLoaded, which stores them in folderData and refreshes
 * whichever fragments are registered. The search listener changes that same shared data, and
 * setSortType changes the loader. An AdMob interstitial is requested at creation and shown after a
 * video is opened, while a com.facebook.ads interstitial is reloaded on each resume and shown by a
 * delayed runnable.
 */
package pellevio.hdvideoplayer.hdmaxvideoplayer.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import app.player.ui.PlayerAdCallback;
import app.player.ui.PlayerInterstitialListener;
import app.player.ui.SearchHost;
import app.player.ui.VideoActionListener;
import app.player.ui.VideoLibrary;
import app.player.ui.VideoLoadContract;
import app.player.ui.VideoLoader;
import app.player.ui.VideosTabScreen;
import app.player.listing.VideoListingFragment;
import app.player.tab.VideoTabFragment;
import app.player.grid.GridFragment;
import app.player.video.util.ShareScanListener;
import app.player.video.util.VideoUtils;

import pellevio.hdvideoplayer.hdmaxvideoplayer.R;
import pellevio.hdvideoplayer.hdmaxvideoplayer.Splashexit13.Activity.Splash2Activity;
import pellevio.hdvideoplayer.hdmaxvideoplayer.utils.PlayerActivity;

import com.facebook.ads.InterstitialAd;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class PlayerVideoFolderActivity extends AppCompatActivity implements VideoLoadContract.VideoLoadListener, VideoActionListener {
	public VideoListingFragment listingFragment;
	public VideoTabFragment videoTabFragment;
	public VideosTabScreen mainLayout;
	/**
	 * Sort code stored under the preference key sort_type, 0 to 5 as listed above
	 * onOptionsItemSelected, and 3 when nothing is saved.
	 */
	public int sortType;
	public VideoLoader loader;
	public VideoLibrary folderData;
	public GridFragment viewListener;
	public InterstitialAd interstitialAd;
	public com.google.android.gms.ads.InterstitialAd adMobInterstitial;
	public Handler handler = new Handler();
	public boolean adShown = false;
	/**
	 * Kept so that onVideosLoaded can apply the current filter to newly loaded data.
	 */
	public boolean searching;
	public String searchQuery;

	@Override
	public void attachBaseContext(Context newBase) {
		super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
	}

	/**
	 * Does not call super, so back starts Splash2Activity instead of finishing this one, then
	 * notifies ShareScanListener.
	 */
	@Override
	public void onBackPressed() {
		startActivity(new Intent(this, Splash2Activity.class));
		ShareScanListener.onScreenExit();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The AdMob interstitial must exist before requestInterstitial runs, because that method
		// reads this field.
		this.adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
		adMobInterstitial.setAdUnitId(getString(R.string.interstitial_full_screen));
		adMobInterstitial.setAdListener(new PlayerAdCallback(this));
		requestInterstitial(this);
		setUpScreen();

		// The sort code is read before the loader is built, so the first load uses the saved
		// order.
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		this.sortType = pref.getInt("sort_type", 3);

	
		loader = new VideoLoader(this, sortType);
		// Registers this activity as the loader's VideoLoadListener.
		loader.loadListener = this;
	}

	/**
	 * Builds this screen's layout, the folder tab, and shows it.
	 */
	public void setUpScreen() {
		mainLayout = new VideosTabScreen(this, null);
		setContentView(mainLayout.rootView);
	}

	/**
	 * Wires the toolbar's search item to this screen's layout.
	 */
	public void setUpSearch(MenuItem searchItem, SearchHost.QueryListener queryListener) {
		mainLayout.setupSearch(searchItem);
		mainLayout.queryListener = queryListener;
	}
	/**
	 * Requests a fresh ad for the given activity's AdMob interstitial, which must already be set.
	 */
	public static void requestInterstitial(PlayerVideoFolderActivity playerVideoFolderActivity) {
		playerVideoFolderActivity.adMobInterstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
	}

	@Override
	public void onVideoClicked(String path) {
		Log.e("dat",path);

		startActivity(
				new Intent(this, PlayerActivity.class)
						.putExtra("video", path)
		);
		// The ad is shown only if it has finished loading; otherwise playback starts without it.
		if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
			adMobInterstitial.show();
		}
	}

	// Sort codes: 0/1 name, 2/3 date, 4/5 size (ascending/descending).
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.sort_name_asc:
				setSortType(0);
				break;
			case R.id.sort_name_dsc:
				setSortType(1);
				break;
			case R.id.sort_date_asc:
				setSortType(2);
				break;
			case R.id.sort_size_asc:
				setSortType(4);
				break;
			case R.id.sort_size_dsc:
				setSortType(5);
				break;
			// Each choice is saved and reloads the list; any item not matched above, date
			// descending included, falls to code 3.
			default:
				setSortType(3);
				break;
		}
		item.setChecked(true);
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (interstitialAd != null)
			interstitialAd.destroy();
		interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_intertial1));
		interstitialAd.setAdListener(new PlayerInterstitialListener(this));
		interstitialAd.loadAd();
		// A new ad is loaded on each resume, the old one destroyed. The runnable reads the field
		// when it runs, so it shows the newest ad, and only if that ad finished loading within the
		// 8 seconds; a pause cancels it, and the next resume posts it again.
		if (!adShown) {
			handler.postDelayed(showAdRunnable, 8000);
		}

	}

	@Override
	public void onPause() {
		// Cancels a pending delayed show, so no ad appears while the screen is paused.
		handler.removeCallbacks(showAdRunnable);
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (interstitialAd != null)
			interstitialAd.destroy();
		super.onDestroy();
	}
	public Runnable showAdRunnable = new Runnable() {
		public void run() {
			if (interstitialAd != null && interstitialAd.isAdLoaded()) {
				interstitialAd.show();
			}
		}
	};
	@Override
	public void onVideosLoaded(VideoLibrary folderData) {
		this.folderData = folderData;

		// With a search active, pathList and albumPaths become filtered results of the full paths
		// and folderPaths; otherwise they are refilled in place with the full sets.
		if (searching) {
			folderData.pathList = VideoUtils.filterPaths(searchQuery, folderData.paths);
			folderData.albumPaths =  VideoUtils.filterFolders(searchQuery, folderData.folderPaths);
		} else {
			if (folderData.pathList != null)
				folderData.pathList.clear();

			folderData.pathList.addAll(folderData.paths);

			if (folderData.albumPaths != null)
				folderData.albumPaths.clear();

			folderData.albumPaths.putAll(folderData.folderPaths);

		}
		// Folder keys are recomputed from the possibly filtered albumPaths before the fragments
		// are refreshed.
		folderData.onPathsChanged(VideoUtils.folderKeys(folderData.albumPaths));
		notifyViewListener();
		refreshListingFragment();
		onDataChanged();
	}
	public void onDataChanged() {

	}
	/**
	 * Does nothing until both the listing fragment and the loaded data exist.
	 */
	public void refreshListingFragment() {
		if (listingFragment != null && folderData != null)
			listingFragment.setVideoData(folderData);
	}

	@Override
	public void onVideoSelected(String path, int menuItemId) {
		switch (menuItemId) {
			case R.id.long_press_menu_share: {
				// Share first scans the file, and ShareScanListener receives the scan result.
				MediaScannerConnection.scanFile(PlayerVideoFolderActivity.this, new String[]{path}, null, new ShareScanListener(PlayerVideoFolderActivity.this));
				break;
			}
			case R.id.long_press_menu_delete: {
				// Passes the dialog the media id mapped to this path, along with the loader.
				VideoUtils.showDeleteDialog(this, path, folderData.ids.get(path), loader);
				Log.d("nit3","we are here");
				break;
			}
			case R.id.long_press_menu_rename: {
				String fileName = folderData.displayNames.get(path);
				String fileNameWithoutExtension = fileName;
				String extension = "";
				// Splits at the last dot only when it lies past index 0: clip.final.mp4 gives
				// clip.final and .mp4, while .hidden keeps its whole name and gets an empty
				// extension.
				int dotIndex = fileName.lastIndexOf('.');
				if (dotIndex > 0) {
					fileNameWithoutExtension = fileName.substring(0, dotIndex);
					extension = fileName.substring(dotIndex, fileName.length());
				}
				VideoUtils.showRenameDialog(this, fileNameWithoutExtension, path, extension, folderData.ids.get(path), loader);
				break;
			}
		}
	}
	/**
	 * Same guard as refreshListingFragment, applied to the grid fragment.
	 */
	public void notifyViewListener() {
		if (viewListener != null && folderData != null)
			viewListener.setVideoData(folderData);
	}

	public VideosTabScreen getMainLayout() {
		return mainLayout;
	}

	/**
	 * Only stores the fragment; it receives data at the next load or search change.
	 */
	public void setViewListener(GridFragment viewListener) {
		this.viewListener = viewListener;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		getMenuInflater().inflate(R.menu.menu_main, menu);

		setUpSearch(menu.findItem(R.id.action_search), new SearchHost.QueryListener() {
			@Override
			public void onQueryChanged(String query) {
				searchQuery = query;
				// Before the first load there is nothing to filter yet; onVideosLoaded applies the
				// query.
				if (folderData == null) {
					searching = !query.trim().equals("");
					return;
				}

				// A blank or whitespace-only query ends the search.
				if (query.trim().equals("")) {
					searching = false;
					// The collections are emptied and refilled from paths and folderPaths, so a
					// query of only spaces trims to empty and restores everything.
					folderData.pathList.clear();
					folderData.pathList.addAll(folderData.paths);

					folderData.albumPaths.clear();
					folderData.albumPaths.putAll(folderData.folderPaths);
				} else {
					searching = true;
					// A non-blank query replaces both fields with the filter results, leaving
					// paths and folderPaths as the unfiltered source for later searches.
					folderData.pathList = VideoUtils.filterPaths(query, folderData.paths);
					folderData.albumPaths  = VideoUtils.filterFolders(query, folderData.folderPaths);
				}

				folderData.onPathsChanged(VideoUtils.folderKeys(folderData.albumPaths));
				if (listingFragment != null)
					listingFragment.setVideoData(folderData);

				if (viewListener != null) {
					viewListener.setVideoData(folderData);
				}

				if (videoTabFragment != null && listingFragment != null)
					listingFragment.setVideoData(folderData);

			}
		});


		MenuItem sortItem;

		// Checks the menu item that matches the saved code; any code outside 0 to 5 checks date
		// descending, the same as the default of 3.
		switch (sortType) {
			case 0:
				sortItem = menu.findItem(R.id.sort_name_asc);
				break;
			case 1:
				sortItem = menu.findItem(R.id.sort_name_dsc);
				break;
			case 3:
				sortItem = menu.findItem(R.id.sort_date_dsc);
				break;
			case 2:
				sortItem = menu.findItem(R.id.sort_date_asc);
				break;
			case 4:
				sortItem = menu.findItem(R.id.sort_size_asc);
				break;
			case 5:
				sortItem = menu.findItem(R.id.sort_size_dsc);
				break;
			default:
				sortItem = menu.findItem(R.id.sort_date_dsc);
				break;

		}
		sortItem.setChecked(true);

		return true;
	}

	/**
	 * Saves the code with apply, which writes in the background, then sets it on the loader and
	 * restarts loader 0 so the list reloads in the new order; the loader must already have been
	 * built in onCreate.
	 */
	public final void setSortType(int type) {
		SharedPreferences.Editor pref = PreferenceManager.getDefaultSharedPreferences(this).edit();
		pref.putInt("sort_type", type);
		pref.apply();

		loader.sortOrder = type;
		loader.activity.getLoaderManager().restartLoader(0, null, loader);
	}
}

/*
 * Builds a video-list screen inside the given container. It inflates the shared layout, adds a
 * VideoListingFragment to its content frame, sets the toolbar as the action bar, and colours the
 * app bar and status bar. As a scroll callback, it slides the app bar up with the list while a
 * drag lasts. On release it snaps both the app bar and the record button fully in or fully out.
 * Tab selection recolours the bars, and the search view wired in setupSearch forwards each query
 * to queryListener.
 */
package app.player.ui;

import androidx.fragment.app.FragmentTransaction;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.player.listing.VideoListingFragment;

import pellevio.hdvideoplayer.hdmaxvideoplayer.R;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

public class FoldersTabScreen implements VideoBrowserView, ObservableScrollViewCallbacks, View.OnClickListener, SearchView.OnQueryTextListener, SearchHost, SearchView.OnCloseListener, TabLayout.OnTabSelectedListener {
    /**
     * With a non-null container, inflate attaches the layout to it and returns the container
     * itself, so every findViewById here searches the whole container.
     */
    public View rootView;

    public FloatingActionButton recordButton;
    public Toolbar toolbar;
    public AppBarLayout appBar;
    /**
     * Density scale is densityDpi divided by 160, so 480 dpi gives 3.0; it converts the record
     * button's 18 dp margin to pixels.
     */
    public float density;
    public Context context;

    public Window window;
    public SearchView searchView;
    /**
     * Must be set before any search text arrives, because both query callbacks call it without a
     * null check.
     */
    public QueryListener queryListener;
    /**
     * Holds the dy captured at the start of a drag, so the app bar moves only by the distance
     * scrolled since then; it is reset to 0 on each release.
     */
    public int scrollOffset;
    public ViewPager viewPager;

    public FoldersTabScreen(final Context context, ViewGroup container) {
        this.context = context;
        // Throws ClassCastException unless the context is an AppCompatActivity.
        AppCompatActivity activity = (AppCompatActivity) context;
        density = context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        rootView = LayoutInflater.from(context).inflate(R.layout.videoplayeractivity_vidshow_new, container);
        appBar = rootView.findViewById(R.id.appBarLayout);
        toolbar = rootView.findViewById(R.id.tool_bar);

        // commit() runs the transaction asynchronously, so content_frame only has to be in the
        // activity's hierarchy by the time it executes.
        FragmentTransaction trans = activity.getSupportFragmentManager().beginTransaction();
        VideoListingFragment videoListingFragment = new VideoListingFragment();
        trans.add(R.id.content_frame, videoListingFragment);
        trans.commit();
        window = activity.getWindow();
        activity.setSupportActionBar(toolbar);


        recordButton = rootView.findViewById(R.id.fab_video_record);
        LinearLayout adViewLayout = rootView.findViewById(R.id.linlayAdView);
        recordButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Toast.makeText(FoldersTabScreen.this.context, "fab clicked", Toast.LENGTH_SHORT).show();

            }
        });


        appBar.setBackgroundResource(R.color.black_dialog_header);
        // setStatusBarColor exists only from API 21, so older devices keep their default status
        // bar colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(context.getResources().getColor(R.color.transparent_black));
        }
    }

    @Override
    public void onScrollChanged(int dy, boolean firstScroll, boolean dragHappened) {
        if (dragHappened) {
            int toolbarHeight = toolbar.getHeight();
            float currentTranslationY = ViewHelper.getTranslationY(appBar);
            // Records the baseline only on a drag's first event, and only while the bar is not
            // already fully hidden.
            if (firstScroll && (-toolbarHeight < currentTranslationY)) {
                scrollOffset = dy;
            }
            // With a 56 px toolbar and scrollOffset 100: dy 130 gives -30, dy 200 gives -100
            // clamped to -56, and dy 80 gives 20 clamped to 0.
            float translationY = Math.min(0.0f, Math.max(-toolbarHeight, -(dy - scrollOffset)));
            // Cancels any running snap animation so it cannot overwrite the position set by the
            // finger.
            ViewPropertyAnimator.animate(appBar).cancel();
            ViewHelper.setTranslationY(appBar, translationY);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Each position sets an app-bar background and, on API 21 and above, a status-bar colour;
        // each return stops later cases from running.
        switch (tab.getPosition()) {
            case 0:
                appBar.setBackgroundResource(R.color.black_dialog_header);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.window.setStatusBarColor(this.context.getResources().getColor(R.color.transparent_black));
                    return;
                }
                return;
            case 1:
                appBar.setBackgroundResource(R.color.colorPrimary);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.window.setStatusBarColor(this.context.getResources().getColor(R.color.colorPrimaryDark));
                    return;
                }
                return;
            default:
                appBar.setBackgroundResource(R.color.black_dialog_header);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.window.setStatusBarColor(this.context.getResources().getColor(R.color.transparent_black));
                }
                // no return: other positions go on into the case 2 colours
            case 2:
                appBar.setBackgroundResource(R.color.colorPrimaryDark);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.window.setStatusBarColor(this.context.getResources().getColor(R.color.colorPrimaryDark));
                    return;
                }
                return;
        }
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState dir) {
        // Clearing the baseline makes the next drag capture a fresh dy.
        this.scrollOffset = 0;
        if (dir == ScrollState.DOWN) {
            if (ViewHelper.getTranslationY(this.appBar) != 0.0f) {
                ViewPropertyAnimator.animate(this.appBar).cancel();
                ViewPropertyAnimator.animate(this.appBar).translationY(0.0f).setDuration(200).start();
                ViewPropertyAnimator.animate(this.recordButton).translationY(0.0f).setDuration(200).start();
            }
            // These platform animators start by themselves on the next frame, with no start()
            // call, and ease into 0 with a decelerating curve.
            this.appBar.animate().translationY(0.0f).setInterpolator(new DecelerateInterpolator(2.0f));
            this.recordButton.animate().translationY(0.0f).setInterpolator(new DecelerateInterpolator(2.0f));
        } else if (dir == ScrollState.UP) {
            float currentTranslationY = ViewHelper.getTranslationY(this.appBar);
            float currentFABTranslationY = ViewHelper.getTranslationY(this.recordButton);
            // At density 3.0 the margin is 54 px, so a 168 px button is pushed down by 222 px.
            int fabMargin = (int) (18.0f * this.density);
            int scrollDist = this.toolbar.getHeight();
            int scrollFABDist = this.recordButton.getHeight() + fabMargin;
            // Skips restarting the hide when the bar already sits at minus the toolbar height.
            if (currentTranslationY != -scrollDist) {
                ViewPropertyAnimator.animate(this.appBar).cancel();
                ViewPropertyAnimator.animate(this.appBar).translationY(-scrollDist).setDuration(200).start();
            }
            if (currentFABTranslationY != scrollFABDist) {
                ViewPropertyAnimator.animate(this.recordButton).cancel();
                ViewPropertyAnimator.animate(this.recordButton).translationY(scrollFABDist).setDuration(200).start();
            }
        }
    }

    public void setupSearch(MenuItem searchItem) {
        // The menu item's action view must be an appcompat SearchView, or this cast throws.
        this.searchView = (SearchView) searchItem.getActionView();
        this.searchView.setIconifiedByDefault(true);
        this.searchView.setOnQueryTextListener(this);
        this.searchView.setOnCloseListener(this);
    }

    @Override
    public boolean onQueryTextSubmit(String querySearch) {
        this.queryListener.onQueryChanged(querySearch);
        // Returning true marks the query as handled, so SearchView skips its default submit
        // action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String querySearch) {
        this.queryListener.onQueryChanged(querySearch);
        return true;
    }

    @Override
    public boolean onClose() {
        // Returning false lets SearchView run its default close, which clears the text and
        // collapses back to the icon.
        return false;
    }

    @Override
    public void onDownMotionEvent() {
    }


    @Override
    public void onClick(View v) {
    }
}

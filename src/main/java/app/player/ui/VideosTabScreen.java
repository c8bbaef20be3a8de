/*
 * Builds a grid screen inside the given container. It inflates the shared layout, puts a
 * GridFragment into its content frame, installs the toolbar as the action bar and colours the app
 * bar and status bar. During a drag it moves the app bar up with the scrolled distance, and when
 * the finger lifts it animates the app bar and record button wholly shown or wholly hidden. Tab
 * changes recolour the bars, and search text from the view wired in setupSearch goes to
 * queryListener. The Context must be an AppCompatActivity.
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

import app.player.grid.GridFragment;

import pellevio.hdvideoplayer.hdmaxvideoplayer.R;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

public class VideosTabScreen implements VideoBrowserView, ObservableScrollViewCallbacks, View.OnClickListener, SearchView.OnQueryTextListener, SearchHost, SearchView.OnCloseListener, TabLayout.OnTabSelectedListener {
    /**
     * The dy seen when a drag began; the bar offset is the distance travelled past it, and each up
     * or cancel event sets it back to 0.
     */
    public int scrollOffset;

    public FloatingActionButton recordButton;
    public Toolbar toolbar;
    public AppBarLayout appBar;
    /**
     * The ratio of densityDpi to 160, for example 2.0 at 320 dpi; it turns the button's 18 dp
     * margin into pixels.
     */
    public float density;
    public Context context;

    public Window window;
    public SearchView searchView;
    /**
     * Has to be assigned before the user types, since the query callbacks use it with no null
     * check.
     */
    public QueryListener queryListener;
    public ViewPager viewPager;
    /**
     * The container itself whenever container is non-null, because inflate attaches to it and
     * returns it.
     */
    public View rootView;

    public VideosTabScreen(final Context context, ViewGroup container) {
        this.context = context;
        // A non-AppCompatActivity context makes this cast throw ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) context;
        density = context.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT;
        rootView = LayoutInflater.from(context).inflate(R.layout.videoplayeractivity_vidshow_new, container);
        toolbar = rootView.findViewById(R.id.tool_bar);
        appBar = rootView.findViewById(R.id.appBarLayout);
        FragmentTransaction trans = activity.getSupportFragmentManager().beginTransaction();
        GridFragment gridFragment = new GridFragment();
        trans.add(R.id.content_frame, gridFragment);
        // The fragment is added asynchronously once this transaction executes, into the
        // content_frame inflated above.
        trans.commit();
        window = activity.getWindow();
        activity.setSupportActionBar(toolbar);
        recordButton = rootView.findViewById(R.id.fab_video_record);
        LinearLayout adViewLayout = rootView.findViewById(R.id.linlayAdView);
        recordButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Toast.makeText(VideosTabScreen.this.context, "fab clicked", Toast.LENGTH_SHORT).show();

            }


        });


        appBar.setBackgroundResource(R.color.black_dialog_header);
        // Status bar colour can only be set from API 21 onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.window.setStatusBarColor(context.getResources().getColor(R.color.transparent_black));
        }
    }

    @Override
    public void onScrollChanged(int dy, boolean firstScroll, boolean dragHappened) {
        if (dragHappened) {
            int toolbarHeight = this.toolbar.getHeight();
            float currentTranslationY = ViewHelper.getTranslationY(this.appBar);
            // Takes the baseline once per drag, and only if the bar still shows some of the
            // toolbar.
            if (firstScroll && (-toolbarHeight < currentTranslationY)) {
                this.scrollOffset = dy;
            }
            // With a 48 px toolbar and scrollOffset 50: dy 70 gives -20, dy 150 gives -100 clamped
            // to -48, and dy 30 gives 20 clamped to 0.
            float translationY = Math.min(0.0f, Math.max(-toolbarHeight, -(dy - this.scrollOffset)));
            // Stops a pending snap animation so it does not fight the finger-driven offset.
            ViewPropertyAnimator.animate(this.appBar).cancel();
            ViewHelper.setTranslationY(this.appBar, translationY);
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
        // Position 0 and any position above 2 get the dark header and transparent-black status
        // bar, 1 gets the primary colours, and 2 gets primaryDark for both.
        switch (tab.getPosition()) {
            case 0:
                this.appBar.setBackgroundResource(R.color.black_dialog_header);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.window.setStatusBarColor(this.context.getResources().getColor(R.color.transparent_black));
                    return;
                }
                return;
            case 1:
                this.appBar.setBackgroundResource(R.color.colorPrimary);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.window.setStatusBarColor(this.context.getResources().getColor(R.color.colorPrimaryDark));
                    return;
                }
                return;
            case 2:
                this.appBar.setBackgroundResource(R.color.colorPrimaryDark);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.window.setStatusBarColor(this.context.getResources().getColor(R.color.colorPrimaryDark));
                    return;
                }
                return;
            default:
                this.appBar.setBackgroundResource(R.color.black_dialog_header);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.window.setStatusBarColor(this.context.getResources().getColor(R.color.transparent_black));
                    return;
                }
                return;
        }
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState dir) {
        // Zeroing the baseline makes the next drag start measuring afresh.
        this.scrollOffset = 0;
        if (dir == ScrollState.DOWN) {
            if (ViewHelper.getTranslationY(this.appBar) != 0.0f) {
                ViewPropertyAnimator.animate(this.appBar).cancel();
                ViewPropertyAnimator.animate(this.appBar).translationY(0.0f).setDuration(200).start();
                ViewPropertyAnimator.animate(this.recordButton).translationY(0.0f).setDuration(200).start();
            }
            // Platform animators begin automatically on the next frame, here easing to 0 with a
            // decelerating curve.
            this.appBar.animate().translationY(0.0f).setInterpolator(new DecelerateInterpolator(2.0f));
            this.recordButton.animate().translationY(0.0f).setInterpolator(new DecelerateInterpolator(2.0f));
        } else if (dir == ScrollState.UP) {
            float currentTranslationY = ViewHelper.getTranslationY(this.appBar);
            float currentFABTranslationY = ViewHelper.getTranslationY(this.recordButton);
            // At density 2.0 the margin is 36 px, so a 112 px button moves down 148 px.
            int fabMargin = (int) (18.0f * this.density);
            int scrollDist = this.toolbar.getHeight();
            int scrollFABDist = this.recordButton.getHeight() + fabMargin;
            // No new hide animation is started when the bar already rests at minus the toolbar
            // height.
            if (currentTranslationY != -scrollDist) {
                ViewPropertyAnimator.animate(this.appBar).cancel();
                ViewPropertyAnimator.animate(this.appBar).translationY(-scrollDist).setDuration(200).start();
            }
            // Likewise the button is not re-animated once it already sits at its hidden offset.
            if (currentFABTranslationY != scrollFABDist) {
                ViewPropertyAnimator.animate(this.recordButton).cancel();
                ViewPropertyAnimator.animate(this.recordButton).translationY(scrollFABDist).setDuration(200).start();
            }
        }
    }

    public void setupSearch(MenuItem searchItem) {
        // Throws if the menu item's action view is not an appcompat SearchView.
        this.searchView = (SearchView) searchItem.getActionView();
        this.searchView.setIconifiedByDefault(true);
        this.searchView.setOnQueryTextListener(this);
        this.searchView.setOnCloseListener(this);
    }

    @Override
    public boolean onQueryTextSubmit(String querySearch) {
        this.queryListener.onQueryChanged(querySearch);
        // True tells SearchView the submit was handled, so its default action is skipped.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String querySearch) {
        // Every edit, including clearing the field, reaches the listener immediately.
        this.queryListener.onQueryChanged(querySearch);
        return true;
    }

    @Override
    public boolean onClose() {
        // False keeps SearchView's default close, which clears the query and iconifies the view.
        return false;
    }

    @Override
    public void onDownMotionEvent() {

    }


    @Override
    public void onClick(View v) {

    }
}

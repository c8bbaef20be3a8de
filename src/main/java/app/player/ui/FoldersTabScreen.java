package app.player.ui;

import a.l.a.q;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.player.listing.VideoListingFragment;

import pellevio.hdvideoplayer.hdmaxvideoplayer.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Screen hosting VideoListingFragment. It hides the app bar while scrolling and recolours the bars
 * when a tab is selected.
 */
public class FoldersTabScreen implements VideoBrowserView, c.c.a.a.a.a_2, View.OnClickListener, SearchView.l, SearchHost, SearchView.m, TabLayout.d {
    public View rootView;

    public FloatingActionButton recordButton;
    public Toolbar toolbar;
    public AppBarLayout appBar;
    public float density;
    public Context context;

    public Window window;
    public SearchView searchView;
    public QueryListener queryListener;
    public int scrollOffset;
    public ViewPager viewPager;

    public FoldersTabScreen(final Context context, ViewGroup container) {
        this.context = context;
        a.b.k.l activity = (a.b.k.l) context;
        // Converts dpi to a scale factor: 480 dpi gives 3.0, so 18 dp below becomes 54 px.
        density = context.getResources().getDisplayMetrics().densityDpi / 160f;
        // Inflates straight into the container, so the container must already exist.
        rootView = LayoutInflater.from(context).inflate(R.layout.videoplayeractivity_vidshow_new, container);
        appBar = rootView.findViewById(R.id.appBarLayout);
        toolbar = rootView.findViewById(R.id.tool_bar);

        q trans = activity.o().a();
        VideoListingFragment videoListingFragment = new VideoListingFragment();
        // Puts the listing fragment into content_frame when the transaction runs, without adding
        // it to the back stack.
        trans.a(R.id.content_frame, videoListingFragment, null, 1);
        ((a.l.a.a_2) trans).a(false);
        window = ((a.b.k.l) context).getWindow();
        activity.a(toolbar);


        recordButton = rootView.findViewById(R.id.fab_video_record);
        LinearLayout adViewLayout = rootView.findViewById(R.id.linlayAdView);
        recordButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Toast.makeText(FoldersTabScreen.this.context, "fab clicked", Toast.LENGTH_SHORT).show();

            }
        });


        appBar.setBackgroundResource(R.color.black_dialog_header);
        // Status bar colour can only be set from API 21. Older devices keep only the app bar
        // colour.
        if (Build.VERSION.SDK_INT >= 21) {
            window.setStatusBarColor(context.getResources().getColor(R.color.transparent_black));
        }
    }

    @Override
    public void a(int dy, boolean firstScroll, boolean dragHappened) {
        // Only drag-driven scrolls move the bar. Other scroll events leave it where it is.
        if (dragHappened) {
            int toolbarHeight = toolbar.getHeight();
            float currentTranslationY = c.e.b.a_2.a(appBar);
            // At the start of a scroll the current dy is taken as the zero point, unless the bar
            // is already fully hidden.
            if (firstScroll && (((float) (-toolbarHeight)) < currentTranslationY)) {
                scrollOffset = dy;
            }
            // Clamps the offset to the range -toolbarHeight to 0. With a toolbar of 168,
            // scrollOffset 40 and dy 100, the result is -60. A dy of 300 gives -168, and a dy of
            // 20 gives 0.
            float translationY = Math.min(0.0f, Math.max((float) (-toolbarHeight), (float) (-(dy - scrollOffset))));
            c.e.b.b_2.a(appBar).a();
            c.e.b.a_2.a(appBar, translationY);
        }
    }

    @Override
    public void a(TabLayout.g tab) {
    }

    @Override
    public void b(TabLayout.g tab) {
    }

    @Override
    public void c(TabLayout.g tab) {
        // Each tab position has its own app bar and status bar colours.
        switch (tab.d) {
            case 0:
                appBar.setBackgroundResource(R.color.black_dialog_header);
                if (Build.VERSION.SDK_INT >= 21) {
                    this.window.setStatusBarColor(this.context.getResources().getColor(R.color.transparent_black));
                    return;
                }
                return;
            case 1:
                appBar.setBackgroundResource(R.color.colorPrimary);
                if (Build.VERSION.SDK_INT >= 21) {
                    this.window.setStatusBarColor(this.context.getResources().getColor(R.color.colorPrimaryDark));
                    return;
                }
                return;
            default:
                appBar.setBackgroundResource(R.color.black_dialog_header);
                if (Build.VERSION.SDK_INT >= 21) {
                    this.window.setStatusBarColor(this.context.getResources().getColor(R.color.transparent_black));
                }
                // no return: other positions go on into the case 2 colours
            case 2:
                appBar.setBackgroundResource(R.color.colorPrimaryDark);
                if (Build.VERSION.SDK_INT >= 21) {
                    this.window.setStatusBarColor(this.context.getResources().getColor(R.color.colorPrimaryDark));
                    return;
                }
                return;
        }
    }

    @Override
    public void a(c.c.a.a.a.b_2 dir) {
        // Clearing the offset makes the next drag measure from its own start.
        this.scrollOffset = 0;
        if (dir == c.c.a.a.a.b_2.DOWN) {
            if (c.e.b.a_2.a(this.appBar) != 0.0f) {
                c.e.b.b_2.a(this.appBar).a();
                c.e.b.b_2.a(this.appBar).a(0.0f).a(200).b();
                c.e.b.b_2.a(this.recordButton).a(0.0f).a(200).b();
            }
            this.appBar.animate().translationY(0.0f).setInterpolator(new DecelerateInterpolator(2.0f));
            this.recordButton.animate().translationY(0.0f).setInterpolator(new DecelerateInterpolator(2.0f));
        } else if (dir == c.c.a.a.a.b_2.UP) {
            float currentTranslationY = c.e.b.a_2.a(this.appBar);
            float currentFABTranslationY = c.e.b.a_2.a(this.recordButton);
            // The record button sits 18 dp from the edge, so it must move its own height plus that
            // gap to leave the screen.
            int i = (int) (18.0f * this.density);
            int scrollDist = this.toolbar.getHeight();
            int scrollFABDist = this.recordButton.getHeight() + i;
            // Skips restarting the animation when the bar is already fully hidden.
            if (currentTranslationY != ((float) (-scrollDist))) {
                c.e.b.b_2.a(this.appBar).a();
                c.e.b.b_2.a(this.appBar).a((float) (-scrollDist)).a(200).b();
            }
            // The button moves down, off screen, while the bar moves up.
            if (currentFABTranslationY != ((float) scrollFABDist)) {
                c.e.b.b_2.a(this.recordButton).a();
                c.e.b.b_2.a(this.recordButton).a((float) scrollFABDist).a(200).b();
            }
        }
    }

    /**
     * searchItem must have a SearchView as its action view, or the cast throws.
     */
    public void setupSearch(MenuItem searchItem) {
        this.searchView = (SearchView) searchItem.getActionView();
        this.searchView.setIconifiedByDefault(true);
        this.searchView.setOnQueryTextListener(this);
        this.searchView.setOnCloseListener(this);
    }

    @Override
    public boolean b(String querySearch) {
        // queryListener must be set before any search text arrives.
        this.queryListener.onQueryChanged(querySearch);
        return true;
    }

    @Override
    public boolean c(String querySearch) {
        // Both text callbacks forward the same query, so every edit and every submit re-filters
        // the list.
        this.queryListener.onQueryChanged(querySearch);
        return true;
    }

    @Override
    public boolean j() {
        return false;
    }

    @Override
    public void i() {
    }


    @Override
    public void onClick(View v) {
    }
}

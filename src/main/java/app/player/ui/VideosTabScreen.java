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

import app.player.grid.GridFragment;

import pellevio.hdvideoplayer.hdmaxvideoplayer.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Same behaviour as FoldersTabScreen, but hosts GridFragment and gives tab position 2 and other
 * positions separate colours.
 */
public class VideosTabScreen implements VideoBrowserView, c.c.a.a.a.a_2, View.OnClickListener, SearchView.l, SearchHost, SearchView.m, TabLayout.d {
    public int scrollOffset;

    public FloatingActionButton recordButton;
    public Toolbar toolbar;
    public AppBarLayout appBar;
    public float density;
    public Context context;

    public Window window;
    public SearchView searchView;
    public QueryListener queryListener;
    public ViewPager viewPager;
    public View rootView;

    public VideosTabScreen(final Context context, ViewGroup container) {
        this.context = context;
        a.b.k.l activity = (a.b.k.l) context;
        // 480 dpi gives a factor of 3.0, so 18 dp below becomes 54 px.
        density = context.getResources().getDisplayMetrics().densityDpi / 160f;
        rootView = LayoutInflater.from(context).inflate(R.layout.videoplayeractivity_vidshow_new, container);
        toolbar = rootView.findViewById(R.id.tool_bar);
        appBar = rootView.findViewById(R.id.appBarLayout);
        q trans = activity.o().a();
        GridFragment gridFragment = new GridFragment();
        // GridFragment goes into content_frame without a back stack entry.
        trans.a(R.id.content_frame, gridFragment, null, 1);
        ((a.l.a.a_2) trans).a(false);
        window = ((a.b.k.l) context).getWindow();
        activity.a(toolbar);
        recordButton = rootView.findViewById(R.id.fab_video_record);
        LinearLayout adViewLayout = rootView.findViewById(R.id.linlayAdView);
        recordButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Toast.makeText(VideosTabScreen.this.context, "fab clicked", Toast.LENGTH_SHORT).show();

            }


        });


        appBar.setBackgroundResource(R.color.black_dialog_header);
        // Status bar colouring needs API 21 or later.
        if (Build.VERSION.SDK_INT >= 21) {
            this.window.setStatusBarColor(context.getResources().getColor(R.color.transparent_black));
        }
    }

    @Override
    public void a(int dy, boolean firstScroll, boolean dragHappened) {
        if (dragHappened) {
            int toolbarHeight = this.toolbar.getHeight();
            float currentTranslationY = c.e.b.a_2.a(this.appBar);
            // A new scroll sets its zero point from the current dy unless the bar is already fully
            // hidden.
            if (firstScroll && (((float) (-toolbarHeight)) < currentTranslationY)) {
                this.scrollOffset = dy;
            }
            // Keeps the bar between -toolbarHeight and 0. With a toolbar of 168 and scrollOffset
            // 40, a dy of 100 gives -60 and a dy of 300 gives -168.
            float translationY = Math.min(0.0f, Math.max((float) (-toolbarHeight), (float) (-(dy - this.scrollOffset))));
            c.e.b.b_2.a(this.appBar).a();
            c.e.b.a_2.a(this.appBar, translationY);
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
        // Positions 0 and anything past 2 use the dark header colours. Positions 1 and 2 use the
        // primary colours.
        switch (tab.d) {
            case 0:
                this.appBar.setBackgroundResource(R.color.black_dialog_header);
                if (Build.VERSION.SDK_INT >= 21) {
                    this.window.setStatusBarColor(this.context.getResources().getColor(R.color.transparent_black));
                    return;
                }
                return;
            case 1:
                this.appBar.setBackgroundResource(R.color.colorPrimary);
                if (Build.VERSION.SDK_INT >= 21) {
                    this.window.setStatusBarColor(this.context.getResources().getColor(R.color.colorPrimaryDark));
                    return;
                }
                return;
            case 2:
                this.appBar.setBackgroundResource(R.color.colorPrimaryDark);
                if (Build.VERSION.SDK_INT >= 21) {
                    this.window.setStatusBarColor(this.context.getResources().getColor(R.color.colorPrimaryDark));
                    return;
                }
                return;
            default:
                this.appBar.setBackgroundResource(R.color.black_dialog_header);
                if (Build.VERSION.SDK_INT >= 21) {
                    this.window.setStatusBarColor(this.context.getResources().getColor(R.color.transparent_black));
                    return;
                }
                return;
        }
    }

    @Override
    public void a(c.c.a.a.a.b_2 dir) {
        // Resets the drag zero point so the next scroll starts from the bar's settled position.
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
            // The button travels its own height plus 18 dp, so it fully clears the bottom edge.
            int i = (int) (18.0f * this.density);
            int scrollDist = this.toolbar.getHeight();
            int scrollFABDist = this.recordButton.getHeight() + i;
            // Restarts the hide animation only if the bar is not already at -toolbarHeight.
            if (currentTranslationY != ((float) (-scrollDist))) {
                c.e.b.b_2.a(this.appBar).a();
                c.e.b.b_2.a(this.appBar).a((float) (-scrollDist)).a(200).b();
            }
            if (currentFABTranslationY != ((float) scrollFABDist)) {
                c.e.b.b_2.a(this.recordButton).a();
                c.e.b.b_2.a(this.recordButton).a((float) scrollFABDist).a(200).b();
            }
        }
    }

    /**
     * The action view of searchItem must be a SearchView, or the cast throws.
     */
    public void setupSearch(MenuItem searchItem) {
        this.searchView = (SearchView) searchItem.getActionView();
        this.searchView.setIconifiedByDefault(true);
        this.searchView.setOnQueryTextListener(this);
        this.searchView.setOnCloseListener(this);
    }

    @Override
    public boolean b(String querySearch) {
        // queryListener must be assigned before search text arrives.
        this.queryListener.onQueryChanged(querySearch);
        return true;
    }

    @Override
    public boolean c(String querySearch) {
        // Submits and edits both forward the query, so the list is filtered on every change.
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

/*
 * Feeds ObservableScrollViewCallbacks from an ExpandableListView. A down touch, seen in
 * onInterceptTouchEvent so it arrives even over a row, starts a gesture; each scroll that changes
 * the estimated offset reports the new y, whether it is the gesture's first scroll and whether a
 * finger is down. Up or cancel reports the last direction. With no callbacks set, it behaves as a
 * plain list.
 */
package pellevio.hdvideoplayer.hdmaxvideoplayer.fragments.folderlistfragment.ObservableFolderList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

/**
 * An ExpandableListView that reports its scrolling and its down and up-or-cancel motions.
 */
public class VideoObservableExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {
    public ObservableScrollViewCallbacks callbacks;
    /**
     * UP while the estimated offset grows, DOWN while it shrinks, STOP until the first change.
     */
    public ScrollState scrollState = ScrollState.STOP;
    public int scrollY;
    public boolean firstScroll;
    public boolean dragging;

    public VideoObservableExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view is its own scroll listener; setting another OnScrollListener would replace it
        // and stop these reports.
        setOnScrollListener(this);
    }

    public void setScrollViewCallbacks(ObservableScrollViewCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (callbacks != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            firstScroll = true;
            dragging = true;
            callbacks.onDownMotionEvent();
        }
        // The event still goes on to the list, so taps and scrolling work as usual.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (callbacks != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            dragging = false;
            callbacks.onUpOrCancelMotionEvent(scrollState);
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
        // Without children there is no top row to measure, so nothing is reported.
        if (callbacks == null || getChildCount() == 0) {
            return;
        }
        // Rows above the first visible one are counted at its height.
        View top = getChildAt(0);
        // With first visible 3, row height 100, top padding 0 and the top row 40 px above the edge
        // (getTop -40), y = 300 + 0 + 40 = 340.
        int y = firstVisible * top.getHeight() + getPaddingTop() - top.getTop();
        if (y != scrollY) {
            scrollState = y > scrollY ? ScrollState.UP : ScrollState.DOWN;
            scrollY = y;
            callbacks.onScrollChanged(y, firstScroll, dragging);
            // Only the first change after a down counts as the first scroll.
            firstScroll = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
    }
}

package pellevio.hdvideoplayer.hdmaxvideoplayer.Splashexit13.View;

import android.view.View;
import android.widget.GridView;

/**
 * When expanded, the grid grows to the full height of all its rows instead of scrolling inside its
 * own bounds.
 */
public class ExpandableGridView extends GridView {


    public boolean expanded = false;

    public ExpandableGridView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandableGridView(android.content.Context context, android.util.AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ExpandableGridView(android.content.Context context) {
        super(context);
    }

    /**
     * Returns whether this grid view should be expanded or not.
     */
    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Sets whether this grid view should be expanded or not.
     */
    public void setExpanded(boolean value) {
        this.expanded = value;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Read on every measure, so a setExpanded change shows only after the next layout pass.
        // The size is Integer.MAX_VALUE >> 2 because a MeasureSpec keeps its mode in the top two
        // bits.
        if (isExpanded()) {
            // Measure with a practically unbounded AT_MOST height so every row is laid out.
            int expandSpec = View.MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);

            // Something like, ViewGroup.LayoutParams.WRAP_CONTENT
            getLayoutParams().height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        }
    }


}

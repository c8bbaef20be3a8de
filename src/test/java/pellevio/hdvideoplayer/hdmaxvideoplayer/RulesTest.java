/*
 * Checks the helpers the screens rely on, without opening a screen: VideoUtils's size text, its
 * path and folder filtering, its stale-task cancelling, and how ExpandableGridView measures itself
 * when expanded. Each test builds its own inputs and views on the Robolectric application context.
 */
package pellevio.hdvideoplayer.hdmaxvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.player.video.util.VideoUtils;
import app.ui.dialog.thumbnail.AsyncDrawable;
import app.ui.dialog.thumbnail.ThumbnailTask;
import pellevio.hdvideoplayer.hdmaxvideoplayer.Splashexit13.View.ExpandableGridView;

/** The rules that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    public final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void sizesReadInTheLargestUnitBelowOneThousandAndTwentyFour() {
        assertEquals("0 B", VideoUtils.readableSize("0"));
        assertEquals("1023 B", VideoUtils.readableSize("1023"));
        // 1024 is the first value shown in the next unit, and whole results print without a
        // decimal; 1536 × 1024 = 1,572,864 bytes, which gives 1.5 MB.
        assertEquals("1 KB", VideoUtils.readableSize("1024"));
        assertEquals("1.5 MB", VideoUtils.readableSize(String.valueOf(1536 * 1024)));
        // 2,147,483,648 is 2^31, one past Integer.MAX_VALUE, so the text must be read as a long.
        assertEquals("2 GB", VideoUtils.readableSize("2147483648"));
    }

    @Test
    public void searchMatchesFileNamesIgnoringCaseAndDropsFoldersLeftEmpty() {
        ArrayList<String> movies = new ArrayList<>(Arrays.asList("/m/Trip.mp4", "/m/x.mp4"));
        HashMap<String, List<String>> folders = new HashMap<>();
        folders.put("/m", movies);
        folders.put("/trip", Collections.singletonList("/trip/beach.mp4"));

        // Case is ignored: "tRIP" keeps Trip.mp4 and drops x.mp4.
        assertEquals(Collections.singletonList("/m/Trip.mp4"), VideoUtils.filterPaths("tRIP", movies));
        // The /trip folder's name matches but its file does not, so the folder drops out: only
        // file names are matched.
        HashMap<String, List<String>> found = VideoUtils.filterFolders("trip", folders);
        assertEquals(Collections.singletonMap("/m", Collections.singletonList("/m/Trip.mp4")), found);
        // The input's list keeps both paths, so the result's list is not the input's list.
        assertEquals(2, folders.get("/m").size());
        assertEquals(Collections.singletonList("/m"), VideoUtils.folderKeys(found));
    }

    @Test
    public void aThumbnailTaskIsCancelledOnlyForAnotherId() {
        ImageView view = new ImageView(context);
        // With no AsyncDrawable on the view there is no task to keep, so the answer is true.
        assertTrue(VideoUtils.cancelStaleTask(5, view));
        ThumbnailTask task = new ThumbnailTask(view, context.getContentResolver(), "/m/a.mp4");
        task.thumbId = 5;
        view.setImageDrawable(new AsyncDrawable(context.getResources(), null, task));
        // The same id keeps the running task and answers false.
        assertFalse(VideoUtils.cancelStaleTask(5, view));
        assertFalse(task.isCancelled());
        assertTrue(VideoUtils.cancelStaleTask(6, view));
        assertTrue(task.isCancelled());
    }

    @Test
    public void anExpandedGridMeasuresToAllItsRows() {
        ExpandableGridView grid = new ExpandableGridView(context);
        grid.setLayoutParams(new ViewGroup.LayoutParams(100, 100));
        // Resource 0 is never inflated, because getView is overridden to return a view 50 pixels
        // tall for each item.
        grid.setAdapter(new ArrayAdapter<String>(context, 0, Collections.nCopies(10, "")) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = new View(context);
                row.setLayoutParams(new AbsListView.LayoutParams(100, 50));
                return row;
            }
        });
        int exactly100 = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        grid.measure(exactly100, exactly100);
        assertEquals(100, grid.getMeasuredHeight());
        grid.setExpanded(true);
        grid.measure(exactly100, exactly100);
        // Once expanded, the grid ignores the exact spec and measures all ten rows of 50 pixels,
        // 500 in total, with one item per row here.
        assertEquals(500, grid.getMeasuredHeight());
        // The measured height is also written into the layout params.
        assertEquals(500, grid.getLayoutParams().height);
    }
}

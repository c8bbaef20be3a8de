/*
 * Shared setup for the app's Robolectric tests: each test gets a fresh temporary folder and a
 * media store registered before it runs, writes real video files that are also added as
 * media-store rows, and opens screens from the start activity. The helpers find a video's row on
 * either screen, long-press it to reach the context menu, and wait on the main looper, advancing
 * its clock while background work finishes.
 */
package pellevio.hdvideoplayer.hdmaxvideoplayer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.internal.view.menu.MenuBuilder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import pellevio.hdvideoplayer.hdmaxvideoplayer.activities.PlayerMainVidActivity;
import pellevio.hdvideoplayer.hdmaxvideoplayer.activities.PlayerVideoFolderActivity;
import standin.AppStart;

/** Real files with media-store rows, and the app opened from its own start screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * The start screen's two entries: ic_video opens the flat list and ic_folder the folder list;
     * tests loop over both.
     */
    public static final int[] ENTRIES = {R.id.ic_video, R.id.ic_folder};
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    public ContentResolver resolver;

    @Before
    public void registerMediaStore() {
        AppStart.registerMediaStore();
        resolver = RuntimeEnvironment.getApplication().getContentResolver();
    }

    /** A file of the given size in folder, added to the media store on dateAdded (seconds). */
    public File video(String folder, String name, int bytes, long dateAdded) throws Exception {
        // The folder part becomes a subfolder of the temporary root, made if missing, and is the
        // video's parent, which position uses as its folder key.
        File file = new File(tmp.getRoot(), folder + "/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
        // setLastModified takes milliseconds: a dateAdded of 100 becomes 100000.
        file.setLastModified(dateAdded * 1000);
        AppStart.addVideo(file);
        return file;
    }

    public void details(File file, int width, int height, int durationMs) {
        ContentValues values = new ContentValues();
        values.put("width", width);
        values.put("height", height);
        values.put("duration", durationMs);
        // Rows are matched by path alone, so every row for that file gets the new width, height
        // and duration.
        resolver.update(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values, "_data=?", new String[]{file.getPath()});
    }

    /** Taps entryId on the start screen and waits for the screen's first load. */
    @SuppressWarnings("unchecked")
    public <T extends PlayerVideoFolderActivity> T open(int entryId) {
        // The cast to T is unchecked; a caller expecting PlayerVideoListingActivity must pass
        // ic_video.
        T screen = (T) AppStart.open(Robolectric.buildActivity(PlayerMainVidActivity.class).setup().get(), entryId);
        // folderData is non-null once the screen's first load has finished.
        waitFor(() -> screen.folderData != null);
        return screen;
    }

    public static void waitFor(BooleanSupplier condition) {
        // Up to 1000 rounds, each moving the main looper clock 10 ms and sleeping 10 ms of real
        // time so background threads can run; a condition still false after about 10 s fails the
        // assert below.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    public static void touch(View view, int action) {
        // Down time and event time are 0, and the point is (10, 100) in the view's coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 100, 0));
    }

    public static void idle() {
        // Runs main-looper tasks due within the next 100 ms, such as posted dialog and list
        // updates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The list that a video screen shows: the flat list or the folder list. */
    public static AbsListView list(PlayerVideoFolderActivity screen) {
        // Only the video screen has a listing fragment, so its presence tells the two screens
        // apart.
        return screen.listingFragment != null ? screen.listingFragment.listingView.listView
                : screen.viewListener.folderListTab.folderList;
    }

    /** The list position of path's row, its folder expanded on the folder screen. */
    public static int position(PlayerVideoFolderActivity screen, String path) {
        if (screen.listingFragment != null) {
            return screen.folderData.pathList.indexOf(path) + 1; // below the padding header
        }
        String folder = new File(path).getParent();
        ExpandableListView folders = screen.viewListener.folderListTab.folderList;
        int group = screen.viewListener.folderListTab.adapter.folderPaths.indexOf(folder);
        // Expanding gives the child rows flat positions: with group 0 expanded and no group before
        // it, child 1 is flat position 2, after the group row and child 0.
        folders.expandGroup(group);
        int child = screen.folderData.albumPaths.get(folder).indexOf(path);
        return folders.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
    }

    public static View row(PlayerVideoFolderActivity screen, int position) {
        AbsListView list = list(screen);
        // Child views are indexed from the first visible position, so position 5 with position 3
        // at the top is child 2; the wait covers rows not yet laid out.
        waitFor(() -> list.getChildAt(position - list.getFirstVisiblePosition()) != null);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Long-presses path's row and chooses itemId from the context menu that opens. */
    public static void longPress(PlayerVideoFolderActivity screen, File video, int itemId) {
        assertTrue(list(screen).showContextMenuForChild(row(screen, position(screen, video.getPath()))));
        // The context menu that the window opened is read from its private mContextMenu field
        // through reflection.
        MenuBuilder menu = ReflectionHelpers.getField(screen.getWindow(), "mContextMenu");
        assertTrue(menu.performIdentifierAction(itemId, 0));
        idle();
    }

    public static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The videos that the screen's list shows. */
    public static List<String> shown(PlayerVideoFolderActivity screen) {
        if (screen.listingFragment != null) {
            // The listing adapter's own list is returned, not a copy.
            return screen.listingFragment.listingView.adapter.items;
        }
        List<String> shown = new ArrayList<>();
        // Folder lists are joined in the map's iteration order.
        screen.viewListener.folderListTab.adapter.childrenByFolder.values().forEach(shown::addAll);
        return shown;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}

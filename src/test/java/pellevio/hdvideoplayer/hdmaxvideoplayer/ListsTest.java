/*
 * Drives the Folder and Video screens over media-store rows that each test adds with video and
 * details, then reads row views by list position and checks their texts, thumbnails, taps and
 * scroll behaviour. Thumbnails show an AsyncDrawable placeholder until a background decode swaps
 * in a bitmap, so those checks poll with waitFor. The Video screen's list puts a padding header at
 * position 0, so its videos start at position 1 while its adapter counts from 0.
 */
package pellevio.hdvideoplayer.hdmaxvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaStore;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import app.player.ui.PlayerAdCallback;
import app.ui.dialog.thumbnail.AsyncDrawable;
import app.ui.dialog.thumbnail.ThumbnailCache;
import pellevio.hdvideoplayer.hdmaxvideoplayer.activities.PlayerVideoFolderActivity;
import pellevio.hdvideoplayer.hdmaxvideoplayer.activities.PlayerVideoListingActivity;
import pellevio.hdvideoplayer.hdmaxvideoplayer.utils.PlayerActivity;

/** The Folder and Video screens: their lists, rows, thumbnails, taps and scrolling. */
public class ListsTest extends AppTestBase {
    /**
     * A 4x4 bitmap that ShadowMediaStore returns for thumbnail requests once it is set as the
     * stub; assertSame on it shows that this very instance reached the row's ImageView.
     */
    public final Bitmap thumbnail = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

    @Test
    public void folderScreenShowsAGroupPerFolderAndRowsBelowIt() throws Exception {
        ShadowMediaStore.setStubBitmapForThumbnails(thumbnail);
        // The expected texts below show that the third argument is the size in bytes: 1536 reads
        // as 1.5 KB.
        File trip = video("Movies", "trip.mp4", 1536, 100);
        // The arguments are width, height and duration in milliseconds: 3,725,000 ms is 3725 s, or
        // 1 h 2 min 5 s, which shows unpadded as 1:2:5.
        details(trip, 1280, 720, 3_725_000);
        video("Movies", "beach.mp4", 10, 200);
        video("Clips", "cat.mp4", 10, 300);
        PlayerVideoFolderActivity screen = open(R.id.ic_folder);

        assertEquals(2, screen.viewListener.folderListTab.adapter.getGroupCount());
        // The group index is looked up from the adapter's folder paths, then turned into a flat
        // list position through a packed group position.
        int group = screen.viewListener.folderListTab.adapter.folderPaths.indexOf(trip.getParent());
        View folder = row(screen, screen.viewListener.folderListTab.folderList
                .getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)));
        assertEquals("Movies", text(folder, R.id.parent_txt));
        // The path line shows the folder's parent, the temporary root, rather than the folder
        // itself.
        assertEquals(tmp.getRoot().getPath(), text(folder, R.id.folder_path));
        assertEquals("2", text(folder, R.id.videoCount));

        View row = row(screen, position(screen, trip.getPath()));
        assertEquals("trip.mp4", text(row, R.id.VideoTitleNew));
        assertEquals("1.5 KB", text(row, R.id.VideoSizeNew));
        assertEquals("1280x720", text(row, R.id.VideoResolutionNew));
        assertEquals("1:2:5", text(row, R.id.VideoDurationNew));
        ImageView thumb = row.findViewById(R.id.VideoThumbnailNew);
        waitFor(() -> !(thumb.getDrawable() instanceof AsyncDrawable));
        assertSame(thumbnail, ((BitmapDrawable) thumb.getDrawable()).getBitmap());
    }

    @Test
    public void videoScreenListsEveryVideoNewestFirstWithPlaceholdersUntilDecoded() throws Exception {
        File old = video("Movies", "old.mp4", 2048, 100);
        details(old, 1920, 1080, 59_000);
        ContentValues size = new ContentValues();
        size.put("_size", 3L << 30); // past what an int holds
        // Rewrites the row's size after video has added it, matching the row by its _data path; 3
        // << 30 is 3,221,225,472 bytes, which reads as 3 GB.
        resolver.update(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, size, "_data=?", new String[]{old.getPath()});
        File recent = video("Clips", "new.mp4", 10, 300);
        File middle = video("Movies", "middle.mp4", 10, 200);
        PlayerVideoListingActivity screen = open(R.id.ic_video);
        assertEquals(Arrays.asList(recent.getPath(), middle.getPath(), old.getPath()), shown(screen));

        // List position 3 is the third video, because position 0 holds the padding header.
        View row = row(screen, 3);
        assertEquals("old.mp4", text(row, R.id.VideoTitleNew));
        assertEquals("3 GB", text(row, R.id.VideoSizeNew));
        // This screen writes a capital X, while the Folder screen writes a lower-case x.
        assertEquals("1920X1080", text(row, R.id.VideoResolutionNew));
        assertEquals("0:0:59", text(row, R.id.VideoDurationNew));
        // No thumbnail could be decoded yet: the placeholder stays.
        waitFor(() -> ((ImageView) row.findViewById(R.id.VideoThumbnailNew)).getDrawable() instanceof AsyncDrawable);

        // The stub is set only now, after the first decode found no bitmap, so a new decode can
        // succeed.
        ShadowMediaStore.setStubBitmapForThumbnails(thumbnail);
        // Adapter position 2 is list position 3; with no convertView, a new row starts a fresh
        // load.
        View fresh = screen.listingFragment.listingView.adapter.getView(2, null, list(screen));
        ImageView thumb = fresh.findViewById(R.id.VideoThumbnailNew);
        assertTrue(thumb.getDrawable() instanceof AsyncDrawable);
        waitFor(() -> !(thumb.getDrawable() instanceof AsyncDrawable));
        assertSame(thumbnail, ((BitmapDrawable) thumb.getDrawable()).getBitmap());
        assertSame(thumbnail, ThumbnailCache.getInstance().bitmaps.get(old.getPath()));
    }

    @Test
    public void tappingARowPlaysItAndShowsTheLoadedAdMobInterstitial() throws Exception {
        File clip = video("Movies", "clip.mp4", 10, 100);
        for (int entry : ENTRIES) {
            PlayerVideoFolderActivity screen = open(entry);
            // The AdMob stub's loadAd marks the ad as loaded at once, so it is ready when the
            // screen opens.
            assertTrue(screen.adMobInterstitial.isLoaded());
            boolean[] opened = {false};
            // Only onAdOpened is overridden, so onAdClosed still runs PlayerAdCallback's code.
            screen.adMobInterstitial.setAdListener(new PlayerAdCallback(screen) {
                @Override
                public void onAdOpened() {
                    opened[0] = true;
                }
            });
            int position = position(screen, clip.getPath());
            list(screen).performItemClick(row(screen, position), position, 0);
            Intent play = shadowOf(screen).getNextStartedActivity();
            assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
            assertEquals(clip.getPath(), play.getStringExtra("video"));
            // The stub's show calls onAdOpened synchronously, so the flag is already set when
            // performItemClick returns.
            assertTrue(opened[0]);
            // The stub's show clears loaded, so this holds only because the inherited onAdClosed
            // loads the ad again.
            assertTrue(screen.adMobInterstitial.isLoaded()); // requested again once closed
        }
        // The Video screen's padding header holds no video: a tap plays nothing, a long-press
        // opens no menu.
        PlayerVideoFolderActivity screen = open(R.id.ic_video);
        View header = row(screen, 0);
        list(screen).performItemClick(header, 0, 0);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(list(screen).showContextMenuForChild(header));
    }

    @Test
    public void draggingMovesTheAppBarAndUpOrDownHidesOrShowsIt() throws Exception {
        // Fourteen videos in one folder make the list long enough to scroll; v00 has the latest
        // date, so it comes first in newest-first order.
        File first = video("Movies", "v00.mp4", 10, 100);
        for (int i = 1; i < 14; i++) {
            video("Movies", "v" + i + ".mp4", 10, 100 - i);
        }
        for (int entry : ENTRIES) {
            PlayerVideoFolderActivity screen = open(entry);
            row(screen, position(screen, first.getPath()));
            AbsListView list = list(screen);
            View appBar = screen.findViewById(R.id.appBarLayout);
            View fab = screen.findViewById(R.id.fab_video_record);
            int toolbarHeight = screen.findViewById(R.id.tool_bar).getHeight();

            // While the finger is down, the bar tracks the scroll, so after 40 pixels it is only
            // partly hidden.
            touch(list, MotionEvent.ACTION_DOWN);
            list.scrollListBy(20);
            list.scrollListBy(20);
            assertTrue(appBar.getTranslationY() < 0 && appBar.getTranslationY() > -toolbarHeight);
            // Releasing lets the bar settle fully hidden, because the last scroll moved down the
            // list; waitFor polls until the animation ends.
            touch(list, MotionEvent.ACTION_CANCEL);
            waitFor(() -> appBar.getTranslationY() == -toolbarHeight);
            // The fab slides off by its height plus 18 dp converted by the density, to within one
            // pixel: for example, a 56-pixel fab at density 2 ends at 92.
            assertEquals(fab.getHeight() + 18 * screen.getResources().getDisplayMetrics().density,
                    fab.getTranslationY(), 1f);

            touch(list, MotionEvent.ACTION_DOWN);
            // Scrolling back by 40 pixels reverses the direction, so on release the bar and the
            // fab both return to 0.
            list.scrollListBy(-40);
            touch(list, MotionEvent.ACTION_CANCEL);
            waitFor(() -> appBar.getTranslationY() == 0 && fab.getTranslationY() == 0);

            fab.performClick();
            assertEquals("fab clicked", ShadowToast.getTextOfLatestToast());
        }
    }
}

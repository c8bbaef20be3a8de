/*
 * Drives the long-press Share, Delete and Rename items end to end on both start entries, checking
 * the files on disk, the media-store rows and what the open screen's list shows. Each test makes
 * files with video, opens a screen with open and picks menu items with longPress. It then presses
 * buttons on the latest dialog and idles the main looper so the actions finish.
 */
package pellevio.hdvideoplayer.hdmaxvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import pellevio.hdvideoplayer.hdmaxvideoplayer.activities.PlayerVideoFolderActivity;

/** Long-press Share, Delete and Rename, on the Video and the Folder screen. */
public class ActionsTest extends AppTestBase {
    @Test
    public void shareSendsTheScannedContentUri() throws Exception {
        File clip = video("Movies", "clip.mp4", 10, 100);
        // The same file is shared from both screens; the Uri is expected to end in 1, the id of
        // the one video row this test adds.
        for (int entry : ENTRIES) {
            PlayerVideoFolderActivity screen = open(entry);
            longPress(screen, clip, R.id.long_press_menu_share);
            Intent chooser = shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals("video/*", share.getType());
            Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content://media/external/video/media/1", uri.toString());
        }
    }

    @Test
    public void deleteAsksFirstAndYesRemovesFileRowAndListEntry() throws Exception {
        File keep = video("Movies", "keep.mp4", 10, 100);
        File[] doomed = {video("Movies", "a.mp4", 10, 200), video("Clips", "b.mp4", 10, 300)};
        for (int i = 0; i < ENTRIES.length; i++) {
            PlayerVideoFolderActivity screen = open(ENTRIES[i]);
            longPress(screen, keep, R.id.long_press_menu_delete);
            // No comes first, and it must leave the file and its single row in place.
            dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            idle();
            assertTrue(keep.exists());
            assertEquals(1, rows(keep));

            // Each pass deletes a different file, since the first pass's file is gone by the
            // second.
            File gone = doomed[i];
            longPress(screen, gone, R.id.long_press_menu_delete);
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertFalse(gone.exists());
            assertEquals(0, rows(gone));
            // The list refreshes asynchronously, so the test waits for the row to leave while the
            // kept file stays listed.
            waitFor(() -> !shown(screen).contains(gone.getPath()));
            assertTrue(shown(screen).contains(keep.getPath()));
        }
    }

    @Test
    public void renameKeepsExtensionAndRefusesATakenName() throws Exception {
        File clip = video("clips", "clip.mp4", 10, 100); // the name stands in the folder's too
        File other = video("clips", "other.mp4", 10, 200);
        for (int i = 0; i < ENTRIES.length; i++) {
            PlayerVideoFolderActivity screen = open(ENTRIES[i]);
            longPress(screen, clip, R.id.long_press_menu_rename);
            EditText title = editText();
            // The dialog opens with the file name without .mp4.
            assertEquals(clip.getName().replace(".mp4", ""), title.getText().toString());
            // The suffix gives each pass a new target name, trip0 and then trip1.
            title.setText("trip" + i);
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            File renamed = new File(clip.getParent(), "trip" + i + ".mp4");
            assertFalse(clip.exists());
            assertTrue(renamed.exists());
            assertEquals(1, rows(renamed));
            waitFor(() -> shown(screen).contains(renamed.getPath()));
            // The screen's display-name map must hold the new name with its extension.
            assertEquals("trip" + i + ".mp4", screen.folderData.displayNames.get(renamed.getPath()));
            // The next pass and the second check below act on the renamed file.
            clip = renamed;

            longPress(screen, clip, R.id.long_press_menu_rename);
            // other.mp4 already exists in the same folder, so this rename must be refused with a
            // toast.
            editText().setText("other");
            dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertEquals(screen.getString(R.string.same_title_exists), ShadowToast.getTextOfLatestToast());
            assertTrue(clip.exists() && other.exists());
            assertEquals(1, rows(clip));
        }
        // A name that stands in its extension too is swapped in the name alone.
        File four = video("clips", "4.mp4", 10, 300);
        PlayerVideoFolderActivity screen = open(R.id.ic_video);
        longPress(screen, four, R.id.long_press_menu_rename);
        editText().setText("five");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Only five.mp4 counts here, with both the row's path and its display name updated.
        assertEquals(1, rows(new File(four.getParent(), "five.mp4")));

        // A rename that fails, here of a file gone from disk, leaves its row as it was.
        assertTrue(other.delete());
        longPress(screen, other, R.id.long_press_menu_rename);
        editText().setText("gone");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(1, rows(other));
    }

    public EditText editText() {
        // setView puts the EditText inside the dialog's custom FrameLayout as its first child.
        return (EditText) ((FrameLayout) dialog().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
    }

    /** The media-store rows whose path and display name are the file's. */
    public int rows(File file) {
        try (Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null,
                "_data=? AND _display_name=?", new String[]{file.getPath(), file.getName()}, null)) {
            return cursor.getCount();
        }
    }
}

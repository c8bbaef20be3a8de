/*
 * Stateless helpers for the video screens: a byte-count formatter, a check that cancels a
 * thumbnail task decoding the wrong video, and case-insensitive filters over file names, both flat
 * and grouped by folder. It also has builders that show the delete and rename dialogs and hand the
 * chosen action to listeners from app.ui.dialog, along with the MediaActionCallback.
 */
package app.player.video.util;

import android.content.Context;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import app.player.ui.MediaActionCallback;
import app.ui.dialog.CancelClickListener;
import app.ui.dialog.DeleteFileClickListener;
import app.ui.dialog.DismissClickListener;
import app.ui.dialog.RenameClickListener;
import app.ui.dialog.thumbnail.AsyncDrawable;
import app.ui.dialog.thumbnail.ThumbnailTask;

import pellevio.hdvideoplayer.hdmaxvideoplayer.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers of the video screens: sizes, thumbnail tasks, search filters and the long-press
 * dialogs.
 */
public final class VideoUtils {
    public static final String[] SIZE_UNITS = {"B", "KB", "MB", "GB", "TB"};

    /**
     * A byte count as text, made readable: "1536" gives "1.5 KB".
     */
    public static String readableSize(String bytes) {
        double size = Double.parseDouble(bytes);
        int unit = 0;
        // Divides by 1024 until the value is under 1024 or the unit is TB: 1048576 gives 1024,
        // then 1, unit 2, so "1 MB". Values of 1024 TB and more stay in TB.
        while (size >= 1024 && unit < SIZE_UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        // The pattern keeps at most one decimal and drops a zero one, so 1.0 prints as 1; the
        // separator follows the default locale. A non-numeric bytes string throws
        // NumberFormatException in parseDouble.
        return new DecimalFormat("0.#").format(size) + " " + SIZE_UNITS[unit];
    }

    /**
     * Cancels the task still decoding into imageView for another thumbnail. Returns whether a new
     * task is needed, false when the view's task already decodes thumbId.
     */
    public static boolean cancelStaleTask(long thumbId, ImageView imageView) {
        // The task is found through the view's AsyncDrawable placeholder; it is null when the view
        // shows a plain image or the task was collected.
        ThumbnailTask task = AsyncDrawable.taskOf(imageView);
        if (task != null) {
            if (task.thumbId == thumbId) {
                return false;
            }
            // Cancelled with interrupt; a cancelled AsyncTask calls onCancelled instead of
            // onPostExecute, so the old result is not shown.
            task.cancel(true);
        }
        return true;
    }

    /**
     * The paths whose file name holds the query, ignoring case, in their order.
     */
    public static ArrayList<String> filterPaths(String query, List<String> paths) {
        // An empty or blank query gives an empty needle, which every name contains, so all paths
        // come back.
        String needle = query.trim().toLowerCase(Locale.ROOT);
        ArrayList<String> found = new ArrayList<>();
        for (String path : paths) {
            // Only the part after the last slash is matched, so a folder name never matches on its
            // own; a path without a slash is matched whole.
            if (path.substring(path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT).contains(needle)) {
                found.add(path);
            }
        }
        return found;
    }

    /**
     * The folders with only their videos that match the query; folders left with none are dropped.
     */
    public static HashMap<String, List<String>> filterFolders(String query, HashMap<String, List<String>> folders) {
        HashMap<String, List<String>> found = new HashMap<>();
        // Matching keeps the folder key and a new list of its videos, leaving the input map
        // untouched; the result is a HashMap with no set order.
        for (String folder : folders.keySet()) {
            ArrayList<String> videos = filterPaths(query, folders.get(folder));
            if (!videos.isEmpty()) {
                found.put(folder, videos);
            }
        }
        return found;
    }

    /**
     * The folder keys as a list.
     */
    public static ArrayList<String> folderKeys(HashMap<String, List<String>> folders) {
        // A snapshot in the map's iteration order; it does not follow later changes to the map's
        // keys.
        return new ArrayList<>(folders.keySet());
    }

    /**
     * Asks before deleting the video at path; Yes deletes it.
     */
    public static void showDeleteDialog(Context context, String path, int videoId, MediaActionCallback loader) {
        // Only the positive button carries the path, video id and loader; No closes through
        // CancelClickListener.
        new AlertDialog.Builder(context)
                .setMessage(R.string.delete_question)
                .setPositiveButton(R.string.yes, new DeleteFileClickListener(path, context, loader, videoId))
                .setNegativeButton(R.string.no, new CancelClickListener())
                .show();
    }

    /**
     * Offers name, the file name without its extension, for editing; OK renames the file.
     */
    public static void showRenameDialog(Context context, String name, String path, String extension, int videoId, MediaActionCallback loader) {
        EditText titleInput = new EditText(context);
        // The listener gets the EditText itself, so it reads the edited text when OK is tapped,
        // along with the old name and the extension.
        titleInput.setText(name);
        new AlertDialog.Builder(context)
                .setTitle(R.string.rename)
                .setView(titleInput)
                .setPositiveButton(android.R.string.ok, new RenameClickListener(path, name, titleInput, context, extension, loader, videoId))
                .setNegativeButton(android.R.string.cancel, new DismissClickListener())
                .show();
    }
}

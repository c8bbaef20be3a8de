/*
 * Dialog button handler that deletes a video file from disk and, only when deletion succeeds, has
 * storage rescanned and removes the video's MediaStore row. The path, context, callback and id are
 * fixed at construction and read on each click.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import app.player.ui.MediaActionCallback;
import app.player.ui.VideoLoader;

import java.io.File;

public final class DeleteFileClickListener implements DialogInterface.OnClickListener {
    public final String path;
    public final Context context;
    public final MediaActionCallback callback;
    /**
     * MediaStore _id of the video, used as the delete selection so only that row goes.
     */
    public final int mediaId;

    public DeleteFileClickListener(String path, Context context, MediaActionCallback callback, int mediaId) {
        this.path = path;
        this.context = context;
        this.callback = callback;
        this.mediaId = mediaId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File file = new File(path);
        // delete returns false for a missing file or a failed removal, and then nothing else
        // happens.
        boolean deleted = file.delete();
        if (deleted) {
            // Let the media scanner notice the removed file
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
            } else {
                // Before KitKat, a media-mounted broadcast for the whole external storage root
                // stands in for the per-file scan.
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                        Uri.parse("file://" + Environment.getExternalStorageDirectory())));
            }
            ((VideoLoader) callback).context.getContentResolver()
                    .delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_id=" + mediaId, null);
        }
    }
}

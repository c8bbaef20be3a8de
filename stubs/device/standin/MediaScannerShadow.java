// Stand-in for the device's media scanner (a Robolectric shadow, set in robolectric.properties):
// Robolectric's own scanner never calls back, so this one answers each scanned path with its
// media-store row's content Uri, or null when no row holds the path.
package standin;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MediaScannerConnection.class)
public class MediaScannerShadow {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        if (callback == null) {
            return;
        }
        Uri videos = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // Unlike the real scanner, it adds no row but only looks one up, and it calls back at once
        // on the caller's thread.
        for (String path : paths) {
            Uri uri = null;
            try (Cursor row = context.getContentResolver().query(videos, new String[]{"_id"}, "_data=?",
                    new String[]{path}, null)) {
                if (row != null && row.moveToFirst()) {
                    uri = ContentUris.withAppendedId(videos, row.getLong(0));
                }
            }
            callback.onScanCompleted(path, uri);
        }
    }
}

/*
 * Turns a finished media scan into a share: onScanCompleted wraps the content Uri that the scanner
 * reports in an ACTION_SEND intent for any video type and starts it through a chooser titled with
 * the share string, using the activity given at construction.
 */
package app.player.video.util;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import pellevio.hdvideoplayer.hdmaxvideoplayer.R;

/**
 * Shares a video once the media scanner has given its content Uri.
 */
public class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Activity activity;

    public ShareScanListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * Called when a video screen is left through back; the listener holds nothing to release.
     */
    public static void onScreenExit() {
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Intent share = new Intent(Intent.ACTION_SEND)
                .setType("video/*")
                .putExtra(Intent.EXTRA_STREAM, uri);
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.share)));
    }
}

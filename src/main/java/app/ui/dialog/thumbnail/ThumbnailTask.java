/*
 * A one-shot background loader: doInBackground parses the id, fetches the mini thumbnail from the
 * media store and caches it, and onPostExecute shows it on the main thread. The view is held
 * weakly, and the result is shown only if the view's AsyncDrawable still names this task, so a
 * view since reused for another row keeps its newer image.
 */
package app.ui.dialog.thumbnail;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Decodes a video's thumbnail in the background, caches it by path and shows it in the view, if
 * the view is still bound to this task. Executed with the thumbnail id as text, then the path.
 */
public class ThumbnailTask extends AsyncTask<String, Void, Bitmap> {
    public final WeakReference<ImageView> viewReference;
    public final ContentResolver resolver;
    public final String path;
    /** The thumbnail id being decoded; 0 until the task runs. */
    public volatile long thumbId;

    public ThumbnailTask(ImageView imageView, ContentResolver resolver, String path) {
        this.viewReference = new WeakReference<>(imageView);
        this.resolver = resolver;
        this.path = path;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // A non-numeric id throws NumberFormatException.
        thumbId = Long.parseLong(params[0]);
        Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(resolver, thumbId,
                MediaStore.Video.Thumbnails.MINI_KIND, null);
        if (bitmap != null) {
            // The cache key is params[1], not the path field.
            ThumbnailCache.getInstance().bitmaps.put(params[1], bitmap);
        }
        return bitmap;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        ImageView imageView = viewReference.get();
        if (bitmap != null && imageView != null && AsyncDrawable.taskOf(imageView) == this) {
            imageView.setImageBitmap(bitmap);
        }
    }
}

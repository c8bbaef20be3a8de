/*
 * A BitmapDrawable that shows a placeholder bitmap and points back at the ThumbnailTask decoding
 * for its ImageView, so taskOf can find a view's current task from the view alone.
 */
package app.ui.dialog.thumbnail;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * The placeholder shown while a thumbnail decodes; it knows the task that decodes into its view.
 */
public class AsyncDrawable extends BitmapDrawable {
    /**
     * Weak, so the placeholder does not keep a finished or abandoned task alive; get() then gives
     * null.
     */
    public final WeakReference<ThumbnailTask> taskReference;

    public AsyncDrawable(Resources res, Bitmap placeholder, ThumbnailTask task) {
        super(res, placeholder);
        taskReference = new WeakReference<>(task);
    }

    /**
     * The task bound to imageView through its placeholder, or null.
     */
    public static ThumbnailTask taskOf(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        return drawable instanceof AsyncDrawable ? ((AsyncDrawable) drawable).taskReference.get() : null;
    }
}

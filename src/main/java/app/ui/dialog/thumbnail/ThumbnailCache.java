/*
 * One shared LRU cache of thumbnails by path, made lazily on first use, with its budget counted in
 * bytes.
 */
package app.ui.dialog.thumbnail;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Decoded thumbnails keyed by video path, bounded to an eighth of the heap.
 */
public class ThumbnailCache {
    public static ThumbnailCache instance;

    /**
     * maxMemory/8 with a 256 MB heap is 32 MB; because sizeOf counts bytes, about 42 thumbnails of
     * 786,432 bytes fit before the least recently used are evicted.
     */
    public final LruCache<String, Bitmap> bitmaps =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String path, Bitmap bitmap) {
                    return bitmap.getByteCount();
                }
            };

    /**
     * Synchronized so that two threads calling at once still share one instance.
     */
    public static synchronized ThumbnailCache getInstance() {
        if (instance == null) {
            instance = new ThumbnailCache();
        }
        return instance;
    }
}

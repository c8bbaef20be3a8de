/*
 * Groups the listener that receives a filled VideoLibrary when loading finishes.
 */
package app.player.ui;

public interface VideoLoadContract {

    public interface VideoLoadListener {
        void onVideosLoaded(VideoLibrary videoLibrary);
    }
}

/*
 * Callbacks for a video, given by path, being clicked or menu-selected.
 */
package app.player.ui;

public interface VideoActionListener {
    void onVideoSelected(String path, int menuItemId);

    void onVideoClicked(String path);
}

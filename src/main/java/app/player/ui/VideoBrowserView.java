/*
 * Marker interface for video-browsing screens; it adds nothing to BaseView.
 */
package app.player.ui;

public interface VideoBrowserView extends BaseView {
}

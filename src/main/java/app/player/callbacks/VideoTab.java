/*
 * Marker interface with no members, implemented by the video tab fragments.
 */
package app.player.callbacks;

public interface VideoTab {
}

/*
 * Empty root interface that the screen view types in this package extend.
 */
package app.player.ui;

public interface BaseView {
}

package app.player.ui;

/**
 * What a long-press dialog acts through; VideoLoader implements it.
 */
public interface MediaActionCallback {
}

/*
 * Marker interface whose nested QueryListener receives each search query string.
 */
package app.player.ui;

public interface SearchHost {

    interface QueryListener {
        void onQueryChanged(String str);
    }
}

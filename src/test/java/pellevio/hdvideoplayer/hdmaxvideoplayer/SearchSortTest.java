/*
 * Drives the toolbar's SearchView and sort menu on the Video and Folder screens. A query filters
 * rows by file name, the filter survives a reload caused by a new media-store row, and a blank
 * query lists everything again. Each sort item reorders the rows, saves its index under
 * "sort_type" in the default shared preferences, and is checked on the next screen opened.
 */
package pellevio.hdvideoplayer.hdmaxvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.Menu;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pellevio.hdvideoplayer.hdmaxvideoplayer.activities.PlayerVideoFolderActivity;
import pellevio.hdvideoplayer.hdmaxvideoplayer.activities.PlayerVideoListingActivity;

/** The toolbar's search and the sort menu. */
public class SearchSortTest extends AppTestBase {
    @Test
    public void searchShowsMatchingVideosKeepsTheFilterOnReloadAndBlankRestoresAll() throws Exception {
        File trip = video("Movies", "Trip.mp4", 10, 100);
        File beach = video("Clips", "beach.mp4", 10, 200);
        File trip2 = video("Clips", "trip2.mp4", 10, 300);
        PlayerVideoListingActivity screen = open(R.id.ic_video);

        screen.listingLayout.searchView.setQuery("TRIP", false);
        // "TRIP" matches Trip.mp4 and trip2.mp4, newest first, so trip2 (300) comes before trip
        // (100).
        assertEquals(paths(trip2, trip), shown(screen));
        // A row added while the query stands makes the list reload; the filter still applies, so
        // beach stays hidden.
        File later = video("Movies", "trip3.mp4", 10, 400);
        waitFor(() -> shown(screen).contains(later.getPath()));
        assertEquals(paths(later, trip2, trip), shown(screen));

        // A query of only a space counts as blank and restores every video.
        screen.listingLayout.searchView.setQuery(" ", false);
        assertEquals(paths(later, trip2, beach, trip), shown(screen));
    }

    @Test
    public void searchOnTheFolderScreenKeepsOnlyFoldersHoldingAMatch() throws Exception {
        File trip = video("Movies", "trip.mp4", 10, 100);
        File beach = video("Clips", "beach.mp4", 10, 200);
        video("Clips", "cat.mp4", 10, 300);
        PlayerVideoFolderActivity screen = open(R.id.ic_folder);

        // Only Clips holds beach.mp4, and its other video, cat.mp4, is filtered out of the rows.
        screen.mainLayout.searchView.setQuery("beach", false);
        assertEquals(Collections.singletonList(beach.getParent()), screen.viewListener.folderListTab.adapter.folderPaths);
        assertEquals(paths(beach), shown(screen));

        screen.mainLayout.searchView.setQuery("", false);
        assertEquals(2, screen.viewListener.folderListTab.adapter.getGroupCount());
        assertEquals(3, shown(screen).size());
        assertTrue(shown(screen).contains(trip.getPath()));
    }

    @Test
    public void eachSortItemReordersSavesItsCodeAndIsCheckedOnTheNextScreen() throws Exception {
        // The size and date of each file are a 30 and 200, b 10 and 300, c 20 and 100, and these
        // fix every order below.
        File a = video("Movies", "a.mp4", 30, 200);
        File b = video("Movies", "b.mp4", 10, 300);
        File c = video("Movies", "c.mp4", 20, 100);
        PlayerVideoListingActivity screen = open(R.id.ic_video);
        Menu menu = screen.listingLayout.toolbar.getMenu();
        assertTrue(menu.findItem(R.id.sort_date_dsc).isChecked());

        int[] items = {R.id.sort_name_asc, R.id.sort_name_dsc, R.id.sort_date_asc, R.id.sort_date_dsc,
                R.id.sort_size_asc, R.id.sort_size_dsc};
        // For example, name descending gives c, b, a; date ascending gives c (100), a (200), b
        // (300); size ascending gives b (10), c (20), a (30).
        File[][] orders = {{a, b, c}, {c, b, a}, {c, a, b}, {b, a, c}, {b, c, a}, {a, c, b}};
        for (int code = 0; code < items.length; code++) {
            menu.performIdentifierAction(items[code], 0);
            List<String> order = paths(orders[code]);
            // A local made on each pass lets the lambda capture the order, since the loop counter
            // code changes and cannot be captured.
            waitFor(() -> shown(screen).equals(order));
            assertTrue(menu.findItem(items[code]).isChecked());
            assertEquals(code, PreferenceManager.getDefaultSharedPreferences(screen).getInt("sort_type", -1));
        }

        // The last choice, size descending with code 5, carries over through the saved preference
        // and gives a (30), c (20), b (10).
        PlayerVideoFolderActivity next = open(R.id.ic_folder);
        assertEquals(paths(a, c, b), shown(next));
        assertTrue(next.mainLayout.toolbar.getMenu().findItem(R.id.sort_size_dsc).isChecked());
    }

    public static List<String> paths(File... files) {
        List<String> paths = new ArrayList<>();
        for (File file : files) {
            paths.add(file.getPath());
        }
        return paths;
    }
}

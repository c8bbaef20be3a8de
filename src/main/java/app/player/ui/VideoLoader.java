/*
 * Loads every external video from MediaStore through a CursorLoader and copies each row into one
 * VideoLibrary keyed by file path. The constructor registers the loader, and the framework then
 * calls onCreateLoader, which builds the query with the ordering chosen by sortOrder. After that
 * comes onLoadFinished, which clears and refills the library, groups paths by parent folder and
 * passes the library to loadListener if one is set. renameVideo writes a new path and display name
 * to the row with the given id.
 */
package app.player.ui;

import android.app.LoaderManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoLoader implements LoaderManager.LoaderCallbacks, VideoLoadContract, MediaActionCallback {
    /**
     * onLoadFinished looks up each of these columns by name, so dropping one from this list makes
     * getColumnIndexOrThrow throw.
     */
    public static final String[] projection = {"_id", "_data", "_display_name", "_size", "duration", "width", "height", "date_added"};
    public Context context;
    public AppCompatActivity activity;
    /**
     * The same instance is cleared and refilled on every load, so listeners receive the same
     * object each time.
     */
    public VideoLibrary library = new VideoLibrary();
    /**
     * Values 0 to 5 pick a sort clause and any other value falls back to newest first; it is read
     * only when the loader is created.
     */
    public int sortOrder;
    /**
     * May stay null, in which case the loaded library is kept but nobody is notified.
     */
    public VideoLoadListener loadListener;


    /**
     * The context must be an AppCompatActivity, or the cast throws ClassCastException. initLoader
     * with id 0 makes the framework call onCreateLoader, which reads sortOrder.
     */
    public VideoLoader(Context context, int sortOrder) {
        this.context = context;
        this.sortOrder = sortOrder;
        this.activity = (AppCompatActivity) context;
        this.activity.getLoaderManager().initLoader(0, null, this);
    }

    public void renameVideo(int videoId, String path, String newName) {


        ContentValues values = new ContentValues(2);

        values.put("_data", path);
        values.put("_display_name", newName);

        // The selection matches only the row whose _id equals videoId; the count of updated rows
        // is ignored.
        context.getContentResolver().update(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values, "_id=" + videoId, null);

    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        Context loaderContext;
        Uri uri;
        String sortClause;
        // For example, sortOrder 3 yields date_added DESC, and 7 takes the default branch, which
        // yields the same clause.
        switch (this.sortOrder) {
            case 0: {
                loaderContext = this.context;
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                sortClause = "_display_name ASC";
                break;
            }
            case 1:
                loaderContext = this.context;
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                sortClause = "_display_name DESC";
                break;
            case 2:
                loaderContext = this.context;
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                sortClause = "date_added ASC";
                break;
            case 3:
                loaderContext = this.context;
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                sortClause = "date_added DESC";
                break;
            case 4:
                loaderContext = this.context;
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                sortClause = "_size ASC";
                break;
            case 5:
                loaderContext = this.context;
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                sortClause = "_size DESC";
                break;
            default:
                loaderContext = this.context;
                uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                sortClause = "date_added DESC";
                break;
        }

        // With null selection and arguments, the query returns every row of the table.
        return new CursorLoader(loaderContext, uri, projection, null, null, sortClause);
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        Cursor videoCursor = (Cursor) data;
        // A null cursor leaves the library and the listener untouched.
        if (videoCursor != null) {
            this.library.paths.clear();
            this.library.pathList.clear();
            this.library.ids.clear();
            this.library.sizes.clear();
            this.library.widths.clear();
            this.library.heights.clear();
            this.library.durations.clear();
            this.library.displayNames.clear();
            this.library.folderPaths.clear();
            this.library.albumPaths.clear();
            // On an empty cursor getCount() is 0, so the loop never runs and the listener receives
            // an empty library.
            videoCursor.moveToFirst();
            // The _data index is fetched once, while the other column indexes are looked up again
            // on every row.
            int dataset_position = videoCursor.getColumnIndexOrThrow("_data");
            for (int i = 0; i < videoCursor.getCount(); i++) {
                this.library.paths.add(videoCursor.getString(dataset_position));
                // Every map is keyed by path, so if two rows share a path, paths lists it twice
                // but the maps keep only the later row's values.
                this.library.ids.put(videoCursor.getString(dataset_position), videoCursor.getInt(videoCursor.getColumnIndexOrThrow("_id")));
                this.library.displayNames.put(videoCursor.getString(dataset_position), videoCursor.getString(videoCursor.getColumnIndexOrThrow("_display_name")));
                this.library.heights.put(videoCursor.getString(dataset_position), videoCursor.getInt(videoCursor.getColumnIndexOrThrow("height")));
                this.library.widths.put(videoCursor.getString(dataset_position), videoCursor.getInt(videoCursor.getColumnIndexOrThrow("width")));
                this.library.durations.put(videoCursor.getString(dataset_position), videoCursor.getInt(videoCursor.getColumnIndexOrThrow("duration")));
                this.library.sizes.put(videoCursor.getString(dataset_position), videoCursor.getLong(videoCursor.getColumnIndexOrThrow("_size")));
                videoCursor.moveToNext();
            }


            ArrayList<String> allVideos = this.library.paths;
            HashMap<String, List<String>> folderList = this.library.folderPaths;

            for (int p = 0; p < allVideos.size(); p++) {
                String file = allVideos.get(p);
                String folderPath = "";

                // For example, /sdcard/Movies/a.mp4 gives /sdcard/Movies; a path whose only slash
                // is at index 0, or that has no slash at all, keeps the empty folder key.
                if (file.lastIndexOf('/') > 0) {
                    folderPath = file.substring(0, file.lastIndexOf('/'));
                }

                // The first file of a folder creates its list and later files are appended, so
                // each list follows the query's sort order.
                if (folderList.get(folderPath) == null) {
                    List directoryVideos = new ArrayList();
                    directoryVideos.add(file);
                    folderList.put(folderPath, directoryVideos);
                } else {
                    folderList.get(folderPath).add(file);
                }
            }

            // The listener runs on the thread that delivers the loader result, right after the
            // library is rebuilt.
            if (loadListener != null) {
                loadListener.onVideosLoaded(this.library);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader loader) {
    }
}

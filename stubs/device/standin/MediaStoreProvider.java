// Stand-in for the device's media store: the `media` authority's video table in SQLite. It answers
// queries with projection, selection and sort, takes inserts, updates and deletes, and notifies
// every change, so a CursorLoader on it reloads. Tests and AppStart register it.
package standin;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class MediaStoreProvider extends ContentProvider {
    public SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " _size INTEGER DEFAULT 0, duration INTEGER DEFAULT 0, width INTEGER DEFAULT 0,"
                + " height INTEGER DEFAULT 0, date_added INTEGER DEFAULT 0)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Any Uri reads the one video table, and the id of an item Uri is not applied, unlike the
        // device's store.
        Cursor cursor = db.query("video", projection, selection, args, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert("video", null, values);
        notifyChange(uri);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        int count = db.update("video", values, selection, args);
        notifyChange(uri);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int count = db.delete("video", selection, args);
        notifyChange(uri);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // The device's store gives a MIME type here, while this one always gives null.
        return null;
    }

    public void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
    }
}

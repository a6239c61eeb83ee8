/*
 * Keeps favourite videos in a local SQLite database with a single table. The helper creates the
 * table the first time the database is opened. The id column is the key that isFavorite and
 * removeFavorite look up, and getFavorites reads every row back into VideoDetails objects.
 */
package com.elnedex.Hdmovielivestream.bhurlokaya_example.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elnedex.Hdmovielivestream.bhurlokaya_example.model.VideoDetails;

import java.util.ArrayList;

/**
 * The favourite videos, kept on the device in the table favourite (id, title, image, url).
 */
public class FavoritesStore extends SQLiteOpenHelper {

    private static final String TABLE = "favourite";

    public FavoritesStore(Context context) {
        // Version 1. onCreate runs only when the database file does not exist yet.
        super(context, "favourites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is the primary key, so a second insert with the same id is refused.
        db.execSQL("CREATE TABLE " + TABLE + " (id TEXT PRIMARY KEY, title TEXT, image TEXT, url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The caller supplies the table and the values. SQLiteDatabase.insert returns the new row id,
     * or -1 when the insert fails, for example on a duplicate id.
     */
    public long insert(String table, ContentValues values, String nullColumnHack) {
        return getWritableDatabase().insert(table, nullColumnHack, values);
    }

    /**
     * Finds out whether the id is saved by querying for rows that have it; the id is passed as a
     * bound argument, not placed into the SQL text.
     */
    public boolean isFavorite(String id) {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id"}, "id = ?", new String[]{id},
                null, null, null);
        // The id is the primary key, so the count is 0 or 1.
        boolean found = cursor.getCount() > 0;
        cursor.close();
        return found;
    }

    public void removeFavorite(String id) {
        // Deleting an id that was never saved changes nothing.
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{id});
    }

    public ArrayList<VideoDetails> getFavorites() {
        ArrayList<VideoDetails> favorites = new ArrayList<>();
        // No ORDER BY is given, so the favourites come back in whatever order SQLite returns.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id", "title", "image", "url"},
                null, null, null, null, null);
        while (cursor.moveToNext()) {
            VideoDetails video = new VideoDetails();
            // The id is stored as text and parsed back into an int, so it has to be numeric.
            video.setId(Integer.parseInt(cursor.getString(0)));
            video.setName(cursor.getString(1));
            video.setThumbnailUrl(cursor.getString(2));
            video.setVideoUrl(cursor.getString(3));
            favorites.add(video);
        }
        cursor.close();
        return favorites;
    }
}

/*
 * Stands in for the media content provider under the authority media, backed by an in-memory
 * SQLite database with an images table and a video table. Only query does work: it takes the table
 * from the URI path and runs the caller's projection, selection and sort on it, while type,
 * insert, delete and update do nothing. Tests fill the tables through add and make picture files
 * with picture.
 */
package com.draridor.supervcam;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The device's media store for tests: a table each for pictures and videos that the selector's
 * queries really run against.
 */
public class MediaStoreFake extends ContentProvider {
    public SQLiteDatabase db;

    static MediaStoreFake install() {
        return Robolectric.setupContentProvider(MediaStoreFake.class, "media");
    }

    /**
     * A real JPEG of one colour in the app's cache folder.
     */
    static String picture(String name, int color) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    void add(String table, String path, long durationMs) {
        // Values go in column order _data, mime_type, duration, date_added; nanoTime gives each
        // later row a larger date_added, so sorting on that column follows insertion order.
        db.execSQL("INSERT INTO " + table + " VALUES (?, ?, ?, ?)", new Object[]{path, "image/jpeg", durationMs, System.nanoTime()});
    }

    @Override
    public boolean onCreate() {
        // create(null) makes an in-memory database, so each installed provider starts empty.
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"images", "video"}) {
            db.execSQL("CREATE TABLE " + table + " (_data TEXT, mime_type TEXT, duration INTEGER, date_added INTEGER)");
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query(uri.getPathSegments().get(1), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}

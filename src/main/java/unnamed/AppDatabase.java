package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.draridor.supervcam.modular.ProcessedFile;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's database of made GIFs, one instance for the process; init opens it.
 */
public class AppDatabase {
    private static AppDatabase instance;
    public DatabaseHelper helper;

    /**
     * Synchronized so that two threads cannot each create an instance.
     */
    public static synchronized AppDatabase getInstance() {
        if (instance == null) {
            instance = new AppDatabase();
        }
        return instance;
    }

    /**
     * Opens the database; its name is DatabaseConstants.DATABASE_NAME, which the caller passes.
     */
    public void init(Context context, String name) {
        helper = new DatabaseHelper(context);
        // init must run before any other method, since they all use helper.
        helper.getWritableDatabase();
    }

    /**
     * Every stored GIF, oldest first.
     */
    public List<ProcessedFile> getProcessedFiles() {
        List<ProcessedFile> files = new ArrayList<>();
        // Ordered by _id, which AUTOINCREMENT only raises, so the order of insertion is kept.
        Cursor cursor = new SqliteDatabaseWrapper(helper.getReadableDatabase()).query(DatabaseConstants.SELECT_ALL_SQL, null);
        while (cursor.moveToNext()) {
            // Column 0 is path, the only column selected.
            files.add(new ProcessedFile(cursor.getString(0)));
        }
        cursor.close();
        return files;
    }

    public void addProcessedFile(String path) {
        ContentValues values = new ContentValues();
        values.put(DatabaseConstants.COLUMN_PATH, path);
        // The same path can be inserted twice; the table has no unique constraint.
        helper.getWritableDatabase().insert(DatabaseConstants.TABLE_NAME, null, values);
    }
}

package unnamed;

/**
 * Names and statements of the database that keeps the paths of the GIFs the app made.
 */
public final class DatabaseConstants {
    public static final String DATABASE_NAME = "Super_Cvam-db";
    public static final String TABLE_NAME = "processed_file";
    public static final String COLUMN_PATH = "path";
    /**
     * IF NOT EXISTS lets the statement run again on an existing database.
     */
    public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME
            + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_PATH + " TEXT NOT NULL)";
    /**
     * Selects only the path column, in _id order, which AppDatabase reads as column 0.
     */
    public static final String SELECT_ALL_SQL = "SELECT " + COLUMN_PATH + " FROM " + TABLE_NAME + " ORDER BY _id";
}

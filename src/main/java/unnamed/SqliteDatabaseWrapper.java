/*
 * Thin wrapper over one SQLiteDatabase that passes raw SQL queries with bound arguments, starting
 * a transaction, marking it successful, and the current-thread lock check straight to that
 * database.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class SqliteDatabaseWrapper {

	public final SQLiteDatabase database;

	public SqliteDatabaseWrapper(SQLiteDatabase database) {
		this.database = database;
	}

	public Cursor query(String sql, String[] selectionArgs) {
		return this.database.rawQuery(sql, selectionArgs);
	}

	public void beginTransaction() {
		database.beginTransaction();
	}

	public void markTransactionSuccessful() {
		database.setTransactionSuccessful();
	}

	public boolean isLocked() {
		return database.isDbLockedByCurrentThread();
	}
}

package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

/**
 * Schema version is fixed at 1, so onUpgrade never runs until that number is raised.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String databaseName = DatabaseConstants.DATABASE_NAME; // 数据库名
    public static final String tableName = DatabaseConstants.TABLE_NAME;        // 表名
    
    public DatabaseHelper(@Nullable Context context) {
        super(context, databaseName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // 首次安装时创建数据库
        // A failure here is thrown on, so the database is not marked created without its
        // table and the next open tries again.
        db.execSQL(DatabaseConstants.CREATE_TABLE_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // 暂不处理
    }
}

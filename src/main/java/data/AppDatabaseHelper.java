package data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The local database of the panel's content: categories, channels, films and series. */
public class AppDatabaseHelper extends SQLiteOpenHelper {

    public AppDatabaseHelper(Context context) {
        super(context, "app.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Opens (and on first use creates) the database. */
    public void initialize() {
        getWritableDatabase();
    }

    /** Rows of the named table (a category table); 0 when the table is absent. */
    public int getCount(String table) {
        return getTotal(table);
    }

    /** Rows of the named table; 0 when the table is absent. */
    public int getTotal(String table) {
        try (android.database.Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM \"" + table + "\"", null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (android.database.sqlite.SQLiteException e) {
            return 0;
        }
    }

    /** Opens the database, creating it on first use. */
    public SQLiteDatabase openDatabase() {
        return getWritableDatabase();
    }
}

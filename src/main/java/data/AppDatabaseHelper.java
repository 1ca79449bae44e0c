package data;

import org.json.JSONArray;
import android.content.ContentValues;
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

    public void insertChannels(JSONArray rows) {
        replaceRows(getWritableDatabase(), "channels", rows);
    }

    public void insertItems(JSONArray rows) {
        replaceRows(getWritableDatabase(), "items", rows);
    }

    public void insertSeries(JSONArray rows) {
        replaceRows(getWritableDatabase(), "series", rows);
    }

    public void insertChannelCategories(JSONArray rows) {
        replaceRows(getWritableDatabase(), "channel_categories", rows);
    }

    public void insertItemCategories(JSONArray rows) {
        replaceRows(getWritableDatabase(), "item_categories", rows);
    }

    public void insertSeriesCategories(JSONArray rows) {
        replaceRows(getWritableDatabase(), "series_categories", rows);
    }

    /**
     * Replaces the content table's rows with the given list, each row kept as its JSON text in
     * column data, in list order. An update writes a whole list, so a list written twice is stored
     * once.
     */
    public static void replaceRows(SQLiteDatabase db, String table, JSONArray rows) {
        synchronized (AppDatabaseHelper.class) {
            db.beginTransaction();
            try {
                db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT)");
                db.delete(table, null, null);
                for (int i = 0; i < rows.length(); i++) {
                    ContentValues values = new ContentValues();
                    values.put("data", String.valueOf(rows.opt(i)));
                    db.insert(table, null, values);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }
    }
}

package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import model.ChannelItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM \"" + table + "\"", null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } catch (SQLiteException e) {
            return 0;
        }
    }

    /** Opens the database, creating it on first use. */
    public SQLiteDatabase openDatabase() {
        return getWritableDatabase();
    }

    /**
     * A content table, such as the live channels: one row per item, its JSON (name, url, logo,
     * category and, for a favourite, favourite true) in column data, as the content update writes it.
     */
    private SQLiteDatabase openTable(String table) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT)");
        return db;
    }

    /** Every stored channel. */
    public ArrayList<ChannelItem> getChannels() {
        return getChannels(null, "", false);
    }

    /** In stored order, the category's channels (all when null) whose name holds the search text, favourites only if asked. */
    public ArrayList<ChannelItem> getChannels(String category, String search, boolean favourites) {
        return getChannels("channels", category, search, favourites, false);
    }

    /**
     * The same from a content table (channels, items or series), radio stations (rows marked radio)
     * only if asked; an absent table has none.
     */
    public ArrayList<ChannelItem> getChannels(String table, String category, String search, boolean favourites, boolean radio) {
        ArrayList<ChannelItem> items = new ArrayList<>();
        try (Cursor cursor = openTable(table).rawQuery("SELECT data FROM " + table + " ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                JSONObject row = new JSONObject(cursor.getString(0));
                if ((category == null || category.equals(row.optString("category"))) && row.optString("name").contains(search)
                        && (!favourites || row.optBoolean("favourite")) && (!radio || row.optBoolean("radio"))) {
                    ChannelItem item = new ChannelItem();
                    item.name = row.optString("name");
                    item.url = row.optString("url");
                    item.logo = row.optString("logo");
                    items.add(item);
                }
            }
        } catch (JSONException e) {
            // A damaged row ends the list there.
        }
        return items;
    }

    /** The channels' categories, each once, in stored order. */
    public ArrayList<String> getCategories() {
        LinkedHashSet<String> names = new LinkedHashSet<>();
        try (Cursor cursor = openTable("channels").rawQuery("SELECT data FROM channels ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                names.add(new JSONObject(cursor.getString(0)).optString("category"));
            }
        } catch (JSONException e) {
            // A damaged row ends the list there.
        }
        return new ArrayList<>(names);
    }

    public void deleteChannel(String url) {
        SQLiteDatabase db = openTable("channels");
        try (Cursor cursor = db.rawQuery("SELECT id, data FROM channels", null)) {
            while (cursor.moveToNext()) {
                if (url.equals(new JSONObject(cursor.getString(1)).optString("url"))) {
                    db.delete("channels", "id = ?", new String[]{cursor.getString(0)});
                }
            }
        } catch (JSONException e) {
            // A damaged row is left as it is.
        }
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

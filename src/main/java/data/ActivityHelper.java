package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Local lists: named lists kept as JSON arrays (0: history and searches, 1: parental lists), and
 * the live channels of the panel (1 reads their categories, 0 the channels of a category).
 */
public class ActivityHelper extends SQLiteOpenHelper {

    public final int kind;

    public ActivityHelper(Context context, int kind) {
        super(context, "lists.db", null, 1);
        this.kind = kind;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE lists (name TEXT PRIMARY KEY, json TEXT)");
        db.execSQL("CREATE TABLE live (category TEXT, name TEXT, url TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The named list, empty when none is stored. */
    public JSONArray getArray(String name) {
        try (Cursor cursor = getReadableDatabase().query("lists", new String[]{"json"}, "name = ?", new String[]{name}, null, null, null)) {
            return cursor.moveToFirst() ? new JSONArray(cursor.getString(0)) : new JSONArray();
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    public void add(String category, String name, String url) {
        ContentValues values = new ContentValues();
        values.put("category", category);
        values.put("name", name);
        values.put("url", url);
        getWritableDatabase().insert("live", null, values);
    }

    public ArrayList<String> categories() {
        ArrayList<String> names = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT DISTINCT category FROM live ORDER BY rowid", null)) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }

    /** Each channel of the category as {name, url}. */
    public ArrayList<String[]> channels(String category) {
        ArrayList<String[]> rows = new ArrayList<>();
        try (Cursor c = getReadableDatabase().rawQuery("SELECT name, url FROM live WHERE category = ? ORDER BY rowid", new String[]{category})) {
            while (c.moveToNext()) {
                rows.add(new String[]{c.getString(0), c.getString(1)});
            }
        }
        return rows;
    }
}

/*
 * Keeps named lists as JSON array text in a single table keyed by name. getArray reads one list
 * back, and gives an empty array when the name is not stored or the stored text does not parse.
 */
package data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Local lists: named lists kept as JSON arrays (0: history and searches, 1: parental lists).
 */
public class ListsDatabase extends SQLiteOpenHelper {

    public final int kind;

    /**
     * Every kind opens the same file, lists.db; the kind is only kept in the public field.
     */
    public ListsDatabase(Context context, int kind) {
        super(context, "lists.db", null, 1);
        this.kind = kind;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE lists (name TEXT PRIMARY KEY, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The named list, empty when none is stored. */
    public JSONArray getArray(String name) {
        try (Cursor cursor = getReadableDatabase().query("lists", new String[]{"json"}, "name = ?", new String[]{name}, null, null, null)) {
            // A missing row gives a new empty array. Stored text that is not a JSON array reaches
            // the catch, which also returns an empty array.
            return cursor.moveToFirst() ? new JSONArray(cursor.getString(0)) : new JSONArray();
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}

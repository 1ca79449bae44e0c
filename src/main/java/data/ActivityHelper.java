package data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONException;

/** Local lists kept as JSON arrays by name (0: history and searches, 1: parental lists). */
public class ActivityHelper extends SQLiteOpenHelper {

    private static final String[] NAMES = {"history.db", "lists.db"};

    public ActivityHelper(Context context, int kind) {
        super(context, NAMES[kind], null, 1);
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
            return cursor.moveToFirst() ? new JSONArray(cursor.getString(0)) : new JSONArray();
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}

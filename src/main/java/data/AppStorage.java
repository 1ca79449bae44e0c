package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import model.RecordItem;
import model.ReminderItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's local store, one database per kind (1 users and saved values, 3 recordings): a
 * key/value table and the recordings table. Kind 2 also reads the programme reminders.
 */
public class AppStorage extends SQLiteOpenHelper {

    public AppStorage(Context context, int kind) {
        super(context, "storage" + kind + ".db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE saved_values (key TEXT PRIMARY KEY, value TEXT)");
        db.execSQL("CREATE TABLE records (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, url TEXT, path TEXT, type TEXT, status TEXT, date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The value stored under the key, "" when there is none. */
    public String queryValue(String key) {
        if (key == null) {
            return "";
        }
        try (Cursor cursor = getReadableDatabase().query("saved_values", new String[]{"value"}, "key = ?", new String[]{key}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }

    /** The recordings whose status is the filter (all of them for an empty filter), oldest first. */
    public ArrayList<RecordItem> query(String status) {
        ArrayList<RecordItem> items = new ArrayList<>();
        boolean all = status == null || status.isEmpty();
        try (Cursor c = getReadableDatabase().query("records", new String[]{"id", "name", "url", "path", "type", "status", "date"},
                all ? null : "status = ?", all ? null : new String[]{status}, null, null, "id")) {
            while (c.moveToNext()) {
                RecordItem item = new RecordItem();
                item.id = c.getString(0);
                item.name = c.getString(1);
                item.url = c.getString(2);
                item.path = c.getString(3);
                item.type = c.getString(4);
                item.status = c.getString(5);
                item.date = c.getString(6);
                items.add(item);
            }
        }
        return items;
    }

    public void add(RecordItem item) {
        ContentValues values = new ContentValues();
        values.put("name", item.name);
        values.put("url", item.url);
        values.put("path", item.path);
        values.put("type", item.type);
        values.put("status", item.status);
        values.put("date", item.date);
        getWritableDatabase().insert("records", null, values);
    }

    public void rename(String name, String newName) {
        ContentValues values = new ContentValues();
        values.put("name", newName);
        getWritableDatabase().update("records", values, "name = ?", new String[]{name});
    }

    public void delete(String name) {
        getWritableDatabase().delete("records", "name = ?", new String[]{name});
    }

    /** The reminders kept as a JSON array of objects named by the fields of ReminderItem; none for "". */
    public ArrayList<ReminderItem> parseList(String json) {
        ArrayList<ReminderItem> items = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json.isEmpty() ? "[]" : json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                ReminderItem item = new ReminderItem();
                item.id = o.optString("id");
                item.channelName = o.optString("channelName");
                item.channelLogo = o.optString("channelLogo");
                item.title = o.optString("title");
                item.description = o.optString("description");
                item.startTime = o.optString("startTime");
                item.endTime = o.optString("endTime");
                item.date = o.optString("date");
                item.category = o.optString("category");
                item.actionLabel = o.optString("actionLabel");
                item.streamId = o.optString("streamId");
                item.epgId = o.optString("epgId");
                items.add(item);
            }
        } catch (JSONException e) {
            // A damaged store lists the reminders read before the damage.
        }
        return items;
    }
}

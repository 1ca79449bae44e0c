package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import model.ReminderItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The app's local stores by kind: 2 the programme reminders, 3 the recordings. */
public class AppStorage extends SQLiteOpenHelper {

    public AppStorage(Context context, int kind) {
        super(context, "storage" + kind + ".db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE records (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, url TEXT, path TEXT, type TEXT, status TEXT, date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Stores a recording; the recordings list reads this table. */
    public void addRecord(String name, String url, String path, String type, String status, String date) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("url", url);
        values.put("path", path);
        values.put("type", type);
        values.put("status", status);
        values.put("date", date);
        getWritableDatabase().insert("records", null, values);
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

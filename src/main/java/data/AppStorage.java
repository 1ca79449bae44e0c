/*
 * Stores app data in SQLite, with the file chosen by kind: every kind's file gets the same four
 * tables. It holds a key/value table, a recordings table, the VPN servers and a flag table. The
 * server table's columns are derived from ServerProfile's public fields through reflection, so
 * getProfiles and addProfile copy values field by field by name instead of listing columns.
 * Reminders are not read from a table: they are parsed from a JSON text that the caller supplies.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.UUID;

import model.RecordItem;
import model.ServerProfile;
import model.ReminderItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stringkit.StringDecoder;

/**
 * The app's local store, one database per kind (0 the VPN server list, 1 users and saved values,
 * 3 recordings): a key/value table, the recordings table and the VPN servers with their flags.
 * Kind 2 also reads the programme reminders.
 */
public class AppStorage extends SQLiteOpenHelper {

    private static final String SERVERS = "vpn_servers";
    private static final String FLAGS = "vpn_flags";
    /**
     * Every public field of ServerProfile except rowId becomes a TEXT column. Such fields must be
     * Strings, because addProfile casts them and getProfiles reads them with getString. onCreate
     * runs only for a new file and onUpgrade does nothing, so a field added later has no column in
     * existing files, and getColumnIndexOrThrow then throws.
     */
    private static final Field[] COLUMNS = ServerProfile.class.getFields();

    public AppStorage(Context context, int kind) {
        // Each kind gets its own file; for example, kind 3 opens storage3.db.
        super(context, "storage" + kind + ".db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE saved_values (key TEXT PRIMARY KEY, value TEXT)");
        db.execSQL("CREATE TABLE records (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, url TEXT, path TEXT, type TEXT, status TEXT, date TEXT)");
        StringBuilder sql = new StringBuilder("CREATE TABLE " + SERVERS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field column : COLUMNS) {
            // rowId is represented by the autoincrement _id column rather than by a column of its
            // own.
            if (!column.getName().equals("rowId")) {
                sql.append(", ").append(column.getName()).append(" TEXT");
            }
        }
        db.execSQL(sql.append(")").toString());
        db.execSQL("CREATE TABLE " + FLAGS + " (name TEXT PRIMARY KEY, value INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The value stored under the key, "" when there is none. */
    public String queryValue(String key) {
        // A null key returns "" without querying the database.
        if (key == null) {
            return "";
        }
        try (Cursor cursor = getReadableDatabase().query("saved_values", new String[]{"value"}, "key = ?", new String[]{key}, null, null, null)) {
            // key is the primary key, so at most one row matches.
            return cursor.moveToFirst() ? cursor.getString(0) : "";
        }
    }

    /** The recordings whose status is the filter (all of them for an empty filter), oldest first. */
    public ArrayList<RecordItem> query(String status) {
        ArrayList<RecordItem> items = new ArrayList<>();
        // null and empty both select every recording.
        boolean all = status == null || status.isEmpty();
        try (Cursor cursor = getReadableDatabase().query("records", new String[]{"id", "name", "url", "path", "type", "status", "date"},
                all ? null : "status = ?", all ? null : new String[]{status}, null, null, "id")) {
            while (cursor.moveToNext()) {
                RecordItem item = new RecordItem();
                item.id = cursor.getString(0);
                item.name = cursor.getString(1);
                item.url = cursor.getString(2);
                item.path = cursor.getString(3);
                item.type = cursor.getString(4);
                item.status = cursor.getString(5);
                item.date = cursor.getString(6);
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
        // The database assigns the id, and item.id is not used.
        getWritableDatabase().insert("records", null, values);
    }

    public void rename(String name, String newName) {
        ContentValues values = new ContentValues();
        values.put("name", newName);
        // Matching is by name, so every recording with that name is renamed; if none matches,
        // nothing changes.
        getWritableDatabase().update("records", values, "name = ?", new String[]{name});
    }

    public void delete(String name) {
        // Every recording with this name is removed.
        getWritableDatabase().delete("records", "name = ?", new String[]{name});
    }

    /** The reminders kept as a JSON array of objects named by the fields of ReminderItem; none for "". */
    public ArrayList<ReminderItem> parseList(String json) {
        ArrayList<ReminderItem> items = new ArrayList<>();
        try {
            // An empty text is parsed as an empty array.
            JSONArray array = new JSONArray(json.isEmpty() ? "[]" : json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject stored = array.getJSONObject(i);
                ReminderItem item = new ReminderItem();
                // optString yields "" for a missing key, so an object lacking a field still
                // produces a reminder.
                item.id = stored.optString("id");
                item.channelName = stored.optString("channelName");
                item.channelLogo = stored.optString("channelLogo");
                item.title = stored.optString("title");
                item.description = stored.optString("description");
                item.startTime = stored.optString("startTime");
                item.endTime = stored.optString("endTime");
                item.date = stored.optString("date");
                item.category = stored.optString("category");
                item.actionLabel = stored.optString("actionLabel");
                item.streamId = stored.optString("streamId");
                item.epgId = stored.optString("epgId");
                items.add(item);
            }
        } catch (JSONException e) {
            // A damaged store lists the reminders read before the damage.
        }
        return items;
    }

    /** The servers in stored order; with selectedFirst, the row marked as chosen comes first. */
    public ArrayList<ServerProfile> getProfiles(boolean selectedFirst) {
        // Rows whose favorite column equals this decoded text are the chosen ones.
        String marker = StringDecoder.decode("ScKit-655a2836b60ef04829912d8c064eebea", "ScKit-6dd380c58691c9a1");
        ArrayList<ServerProfile> rows = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM " + SERVERS
                + (selectedFirst ? " ORDER BY favorite = ? DESC, _id" : " ORDER BY _id"), selectedFirst ? new String[]{marker} : null)) {
            while (cursor.moveToNext()) {
                ServerProfile row = new ServerProfile();
                // _id fills rowId, and every other field is read from the column of the same name.
                row.rowId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                for (Field column : COLUMNS) {
                    if (!column.getName().equals("rowId")) {
                        column.set(row, cursor.getString(cursor.getColumnIndexOrThrow(column.getName())));
                    }
                }
                rows.add(row);
            }
        } catch (IllegalAccessException e) {
            // The checked reflection failure is rethrown unchecked, so a row is never returned
            // half filled.
            throw new IllegalStateException(e);
        }
        return rows;
    }

    /** Stores a server, a missing text as empty; a row without a profile id gets a new one. */
    public void addProfile(ServerProfile row) {
        ContentValues values = new ContentValues();
        try {
            for (Field column : COLUMNS) {
                if (!column.getName().equals("rowId")) {
                    // A null field is stored as "", so every column holds text.
                    values.put(column.getName(), column.get(row) == null ? "" : (String) column.get(row));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // This overwrites the profileId value put in the loop, giving a random UUID to a profile
        // whose id was null or empty.
        if (row.profileId == null || row.profileId.isEmpty()) {
            values.put("profileId", UUID.randomUUID().toString());
        }
        // Each call inserts a new row; nothing checks whether the profile id is already stored.
        getWritableDatabase().insert(SERVERS, null, values);
    }

    /** Drops the servers that an earlier panel reply stored; those the user added stay. */
    public void deletePanelProfiles() {
        // Only rows whose origin column is exactly "panel" are removed.
        getWritableDatabase().delete(SERVERS, "origin = ?", new String[]{"panel"});
    }

    /** Saves edited config path and credentials of one server. */
    public void updateCredentials(String profileId, String configPath, String username, String password) {
        ContentValues values = new ContentValues();
        values.put("configPath", configPath);
        values.put("username", username);
        values.put("password", password);
        // Every row carrying this profile id is updated; an unknown id changes nothing.
        getWritableDatabase().update(SERVERS, values, "profileId = ?", new String[]{profileId});
    }

    /** Whether the named flag is stored with this value. */
    public boolean hasValue(String name, boolean value) {
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT 1 FROM " + FLAGS + " WHERE name = ? AND value = ?",
                new String[]{name, value ? "1" : "0"})) {
            return cursor.getCount() > 0;
        }
    }
}

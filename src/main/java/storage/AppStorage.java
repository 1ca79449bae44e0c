package storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.UUID;

import model.ServerProfile;
import stringkit.StringDecoder;

/** The app's local database; code 0 is the VPN server list (one row per ServerProfile, plus flags). */
public class AppStorage extends SQLiteOpenHelper {

    private static final String SERVERS = "vpn_servers";
    private static final String FLAGS = "vpn_flags";
    private static final Field[] COLUMNS = ServerProfile.class.getFields();

    public AppStorage(Context context, int code) {
        super(context, "app_storage_" + code + ".db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder sql = new StringBuilder("CREATE TABLE " + SERVERS + " (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field column : COLUMNS) {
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

    /** The servers in stored order; with selectedFirst, the row marked as chosen comes first. */
    public ArrayList<ServerProfile> getProfiles(boolean selectedFirst) {
        String marker = StringDecoder.decode("ScKit-655a2836b60ef04829912d8c064eebea", "ScKit-6dd380c58691c9a1");
        ArrayList<ServerProfile> rows = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM " + SERVERS
                + (selectedFirst ? " ORDER BY favorite = ? DESC, _id" : " ORDER BY _id"), selectedFirst ? new String[]{marker} : null)) {
            while (cursor.moveToNext()) {
                ServerProfile row = new ServerProfile();
                row.rowId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                for (Field column : COLUMNS) {
                    if (!column.getName().equals("rowId")) {
                        column.set(row, cursor.getString(cursor.getColumnIndexOrThrow(column.getName())));
                    }
                }
                rows.add(row);
            }
        } catch (IllegalAccessException e) {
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
                    values.put(column.getName(), column.get(row) == null ? "" : (String) column.get(row));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (row.profileId == null || row.profileId.isEmpty()) {
            values.put("profileId", UUID.randomUUID().toString());
        }
        getWritableDatabase().insert(SERVERS, null, values);
    }

    /** Saves edited config path and credentials of one server. */
    public void updateCredentials(String profileId, String configPath, String username, String password) {
        ContentValues values = new ContentValues();
        values.put("configPath", configPath);
        values.put("username", username);
        values.put("password", password);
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

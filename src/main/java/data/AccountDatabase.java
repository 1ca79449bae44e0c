/*
 * Keeps one saved login per mode in the accounts table. save replaces a mode's row and find reads
 * it back, spreading the three decrypted values over the account's display fields, while getAll
 * returns the raw stored rows. The helper also turns a series' season JSON into entries, and
 * writes season and episode lists into its own database file through the content database's row
 * replacement. The constructor's kind picks that file.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.telnoro.xciptv.encryption.Encrypt;

import java.util.ArrayList;
import java.util.Iterator;

import model.SeasonEntry;

import models.SavedAccount;

import stringkit.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The local database of saved accounts, one row per login mode. */
public class AccountDatabase extends SQLiteOpenHelper {

    /**
     * Indexed by the constructor's kind, so only 0 and 1 are valid; any other kind throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] NAMES = {"accounts.db", "content.db"};
    private static final String TABLE = "accounts";

    public AccountDatabase(Context context, int kind) {
        super(context, NAMES[kind], null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // mode is the primary key, so there is at most one account per mode.
        db.execSQL("CREATE TABLE " + TABLE + " (mode TEXT PRIMARY KEY, username TEXT, password TEXT, extra TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // With the version fixed at 1 this runs only if the version number is raised, and it then
        // discards every saved account.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /** The login screen's "saved" status when an account is stored for the mode, else "". */
    public String findStatus(String mode) {
        // The decoded text is returned whenever a row for the mode exists, whatever its contents.
        return find(mode) != null ? StringDecoder.decode("ScKit-1a555b9058d60d3f9bd3e864ae81a478","ScKit-e940230d48f217de") : "";
    }

    public SavedAccount find(String mode) {
        // String.valueOf turns a null mode into the text "null", so a null mode looks up a row by
        // that name instead of failing.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"username", "password", "extra"},
                "mode = ?", new String[]{String.valueOf(mode)}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            SavedAccount account = new SavedAccount();
            account.username = cursor.getString(0);
            account.password = cursor.getString(1);
            account.extra = cursor.getString(2);
            // The raw column stays in username, while title and primaryId both get its decrypted
            // form; the next two lines follow the same pattern.
            account.title = account.primaryId = Encrypt.decrypt(account.username);
            account.code = account.secondaryId = Encrypt.decrypt(account.password);
            account.status = account.detail = account.description = Encrypt.decrypt(account.extra);
            return account;
        }
    }

    public void save(String mode, String username, String password, String extra) {
        ContentValues values = new ContentValues();
        values.put("mode", mode);
        values.put("username", username);
        values.put("password", password);
        values.put("extra", extra);
        // CONFLICT_REPLACE overwrites an existing row for the mode. The values are stored as
        // given, and find decrypts them on the way back out.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void clear() {
        getWritableDatabase().delete(TABLE, null, null);
    }

    /** Every saved account, one per login mode, each with its mode. */
    public ArrayList<SavedAccount> getAll() {
        ArrayList<SavedAccount> all = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"mode", "username", "password", "extra"},
                null, null, null, null, "mode")) {
            while (cursor.moveToNext()) {
                SavedAccount account = new SavedAccount();
                account.mode = cursor.getString(0);
                account.username = cursor.getString(1);
                account.password = cursor.getString(2);
                account.extra = cursor.getString(3);
                all.add(account);
            }
        }
        return all;
    }

    public void delete(String mode) {
        getWritableDatabase().delete(TABLE, "mode = ?", new String[]{mode});
    }

    /** The episodes the series screen read last. */
    public ArrayList rows = new ArrayList();

    /** The seasons of a series' episode list: each item maps season ids to their episode ids. */
    public ArrayList<SeasonEntry> parseSeasons(JSONArray list) throws JSONException {
        // Each key of each object becomes one entry. For example, [{"1":[a,b],"2":[c]}] gives
        // seasonId "1" with episodes "[a,b]" and seasonId "2" with "[c]", in the order the
        // object's keys iterate.
        ArrayList<SeasonEntry> seasons = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject item = list.getJSONObject(i);
            for (Iterator<String> ids = item.keys(); ids.hasNext(); ) {
                SeasonEntry season = new SeasonEntry();
                season.seasonId = ids.next();
                season.episodes = item.getJSONArray(season.seasonId).toString();
                seasons.add(season);
            }
        }
        return seasons;
    }

    public void insertSeasons(JSONArray rows) {
        // replaceRows creates the table in this helper's file if it is absent and replaces all its
        // rows; a JSON array is passed in, one row per element.
        AppDatabaseHelper.replaceRows(getWritableDatabase(), "seasons", rows);
    }

    public void insertEpisodes(JSONArray rows) {
        AppDatabaseHelper.replaceRows(getWritableDatabase(), "episodes", rows);
    }
}

/*
 * Opens the SQLite file epgcache<kind>.db at schema version 1, so kind 2 opens epgcache2.db;
 * onCreate and onUpgrade create no tables.
 */
package cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The guide's cache database (kind 2). */
public class CacheStore extends SQLiteOpenHelper {

    public CacheStore(Context context, int kind) {
        super(context, "epgcache" + kind + ".db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

package data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** A screen's local cache database; kind 0 and 1 are two separate files. */
public class ActivityHelper extends SQLiteOpenHelper {

    public ActivityHelper(Context context, int kind) {
        super(context, "cache" + kind + ".db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

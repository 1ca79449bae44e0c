package data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The local caches of watched (0) and searched (1) items. */
public class ActivityHelper extends SQLiteOpenHelper {

    private static final String[] NAMES = {"history.db", "search.db"};

    public ActivityHelper(Context context, int kind) {
        super(context, NAMES[kind], null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

package data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** A local database of the screens' lists, one per kind. */
public class ActivityHelper extends SQLiteOpenHelper {

    public ActivityHelper(Context context, int kind) {
        super(context, "lists" + kind + ".db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

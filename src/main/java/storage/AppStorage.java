package storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The local stores of favourites (0), recent items (1) and playlists (2). */
public class AppStorage extends SQLiteOpenHelper {

    private static final String[] NAMES = {"favorites.db", "recent.db", "playlists.db"};

    public AppStorage(Context context, int kind) {
        super(context, NAMES[kind], null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}

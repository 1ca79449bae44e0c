package data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The local database of the panel's content: categories, channels, films and series. */
public class AppDatabaseHelper extends SQLiteOpenHelper {

    public AppDatabaseHelper(Context context) {
        super(context, "app.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The live channels table, made on first use. */
    private android.database.sqlite.SQLiteDatabase channels() {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS channels (url TEXT PRIMARY KEY, name TEXT, logo TEXT, category TEXT, favourite INTEGER DEFAULT 0)");
        return db;
    }

    public void addChannel(String name, String url, String logo, String category) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("name", name);
        values.put("url", url);
        values.put("logo", logo);
        values.put("category", category);
        channels().insertWithOnConflict("channels", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Every stored channel. */
    public java.util.ArrayList<model.ChannelItem> getChannels() {
        return getChannels(null, "", false);
    }

    /** The category's channels (all when null) whose name holds the search text, favourites only if asked, by name. */
    public java.util.ArrayList<model.ChannelItem> getChannels(String category, String search, boolean favourites) {
        java.util.ArrayList<model.ChannelItem> items = new java.util.ArrayList<>();
        try (android.database.Cursor c = channels().rawQuery("SELECT name, url, logo FROM channels WHERE (? = '' OR category = ?)"
                + " AND name LIKE ? AND (? = '0' OR favourite = 1) ORDER BY name", new String[]{category == null ? "" : category,
                String.valueOf(category), "%" + search + "%", favourites ? "1" : "0"})) {
            while (c.moveToNext()) {
                model.ChannelItem item = new model.ChannelItem();
                item.name = c.getString(0);
                item.url = c.getString(1);
                item.logo = c.getString(2);
                items.add(item);
            }
        }
        return items;
    }

    public java.util.ArrayList<String> getCategories() {
        java.util.ArrayList<String> names = new java.util.ArrayList<>();
        try (android.database.Cursor c = channels().rawQuery("SELECT DISTINCT category FROM channels ORDER BY category", null)) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        return names;
    }

    public void deleteChannel(String url) {
        channels().delete("channels", "url = ?", new String[]{url});
    }
}

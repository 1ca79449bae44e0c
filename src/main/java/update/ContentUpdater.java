package update;

import android.app.Activity;

import com.telnoro.xciptv.CategoriesActivity;

/** Starts a content update from any thread: the menu's update screen opens on the main thread. */
public final class ContentUpdater {

    private ContentUpdater() {}

    public static void start(Activity activity) {
        if (activity instanceof CategoriesActivity) {
            activity.runOnUiThread(((CategoriesActivity) activity)::openUpdateScreen);
        }
    }
}

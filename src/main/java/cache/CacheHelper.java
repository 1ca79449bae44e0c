/*
 * Empties the app's cache folder depth first: children are deleted before their parent, so every
 * folder is empty when it is removed, and the cache folder itself is kept.
 */
package cache;

import android.content.Context;

import java.io.File;

/** The app's cache folder. */
public final class CacheHelper {

    private CacheHelper() {}

    /** Deletes everything in the app's cache folder. */
    public static void clearCache(Context context) {
        delete(context.getCacheDir(), false);
    }

    private static void delete(File file, boolean self) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }
}

/*
 * Passes the permission request straight to the activity; the answer arrives later in its result
 * callback.
 */
package permissions;

import android.app.Activity;

/** Asks the user for runtime permissions. */
public final class PermissionHelper {

    private PermissionHelper() {}

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}

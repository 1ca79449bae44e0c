/*
 * Forwards a runtime permission request to the activity, whose result callback receives the same
 * request code.
 */
package compat;

import android.app.Activity;

/** Asks the user for runtime permissions. */
public final class PermissionRequester {

    private PermissionRequester() {}

    public static void request(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}

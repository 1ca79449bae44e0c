/* Stand-in for androidx ActivityCompat.requestPermissions. */
package compat;

import android.app.Activity;

public final class PermissionCompat {
    private PermissionCompat() {}

    /**
     * No pre-API-23 fallback, unlike AndroidX.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}

package permissions;

import android.Manifest;
import android.app.Activity;

/** Whether the app may read the shared storage: 0 when granted. */
public final class PermissionCheck {

    private PermissionCheck() {}

    public static int check(Activity activity) {
        return activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}

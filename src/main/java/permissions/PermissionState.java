package permissions;

import android.Manifest;
import android.app.Activity;

/** 0 when the storage permission that the recordings folder needs is granted. */
public final class PermissionState {

    private PermissionState() {}

    public static int check(Activity activity) {
        return activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}

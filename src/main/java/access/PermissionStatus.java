package access;

import android.content.Context;

import stringkit.StringDecoder;

/** Whether the home screen's runtime permission is granted (0) or not. */
public final class PermissionStatus {

    private PermissionStatus() {}

    public static int check(Context context) {
        return context.checkSelfPermission(StringDecoder.decode("ScKit-28023bbd58407298c3a1ee0f93f7eb47b87bd3bd2acd31674eb3d9fd621e8e30de7aafc9a282c018f1b793f2a1c5ff8d", "ScKit-b14a01a16e562328"));
    }
}

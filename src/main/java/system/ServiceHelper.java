package system;

import android.content.Context;

/** The notification manager of the context. */
public final class ServiceHelper {

    private ServiceHelper() {}

    public static Object getSystemService(Context context) {
        return context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}

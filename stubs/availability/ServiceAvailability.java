package availability;

import android.content.Context;

/**
 * Stands in for Google Play services' availability check. There are no Play services here:
 * check answers 1 (service missing).
 */
public final class ServiceAvailability {

    public static final ServiceAvailability instance = new ServiceAvailability();
    public static int minimumVersion = 0;

    public int check(Context context, int minimumVersion) {
        return 1;
    }
}

package playservices;

import android.content.Context;

/** Stands in for the Play services availability check; it always reports the services missing (1). */
public final class PlayServicesCheck {

    public static final PlayServicesCheck INSTANCE = new PlayServicesCheck();

    public static int MIN_VERSION = 0;

    public int status(Context context, int minVersion) {
        return 1;
    }
}

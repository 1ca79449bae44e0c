package adloader;

import android.content.Context;

import sessions.AdSession;

/** Stands in for the ads SDK start-up: it opens an empty session and loads no ad. */
public final class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    public static AdSession session;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        session = new AdSession();
    }
}

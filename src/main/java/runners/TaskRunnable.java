package runners;

import com.telnoro.xciptv.ORPlayerMainActivity;

import identity.InstanceHandle;

/**
 * The home screen's device-token fetch (29), run on its own thread. No token service is
 * reachable here, so the value already held is stored again on the main thread.
 */
public final class TaskRunnable implements Runnable {

    private final ORPlayerMainActivity activity;
    private final String[] token;
    private final int code;

    public TaskRunnable(ORPlayerMainActivity activity, InstanceHandle[] handle, String[] token, int code) {
        this.activity = activity;
        this.token = token;
        this.code = code;
    }

    @Override
    public void run() {
        if (code == 29) {
            activity.runOnUiThread(() -> activity.savePreference(token[0]));
        }
    }
}

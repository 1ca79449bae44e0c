package broadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** A screen's receiver for the app's own broadcast: closes the screen. */
public final class FinishReceiver extends BroadcastReceiver {

    private final Activity activity;

    public FinishReceiver(Activity activity, int code) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}

package home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telnoro.xciptv.ORPlayerMainActivity;

/** The home screen's receivers: 0 closes the screen on the app's own broadcast; 1 (network) shows nothing. */
public final class StateReceiver extends BroadcastReceiver {

    private final ORPlayerMainActivity activity;
    private final int code;

    public StateReceiver(ORPlayerMainActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (code == 0) {
            activity.finish();
        }
    }
}

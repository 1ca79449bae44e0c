package ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telnoro.xciptv.SettingsMenuActivity;

/** The settings grid's receivers: 0 closes the screen on the app's own broadcast; 1 (network) shows nothing. */
public final class ReceiverListener extends BroadcastReceiver {

    private final SettingsMenuActivity activity;
    private final int code;

    public ReceiverListener(SettingsMenuActivity activity, int code) {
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

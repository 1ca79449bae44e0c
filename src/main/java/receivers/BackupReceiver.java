package receivers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telnoro.xciptv.ChannelPickerActivity;

import listeners.LoadChannelsTask;

/** Local broadcasts for a screen: 15 (channel picker) loads its lists again. */
public final class BackupReceiver extends BroadcastReceiver {

    private final Activity activity;
    private final int code;

    public BackupReceiver(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (code == 15) {
            new LoadChannelsTask((ChannelPickerActivity) activity).execute();
        }
    }
}

package receivers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telnoro.xciptv.ChannelPickerActivity;
import com.telnoro.xciptv.epg.EPGActivityXMLTV;

import listeners.LoadChannelsTask;

/** Local broadcasts for a screen: 15 (channel picker) loads its lists again, 23 (guide) its programmes. */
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
        } else if (code == 23) {
            ((EPGActivityXMLTV) activity).loadEpgData();
        }
    }
}

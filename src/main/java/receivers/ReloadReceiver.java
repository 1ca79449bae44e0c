package receivers;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telnoro.xciptv.ChannelPickerActivity;
import com.telnoro.xciptv.UsersHistoryActivity;
import com.telnoro.xciptv.epg.EPGActivityXMLTV;

import listeners.LoadChannelsTask;

/**
 * The screens' local receivers, chosen by code: 15 the channel picker loads its lists again, 22
 * the saved users changed (users list), 23 the guide loads its programmes again.
 */
public final class ReloadReceiver extends BroadcastReceiver {

    private final Object host;
    private final int code;

    public ReloadReceiver(Activity host, int code) {
        this.host = host;
        this.code = code;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (code == 15) {
            new LoadChannelsTask((ChannelPickerActivity) host).execute();
        } else if (code == 22) {
            ((UsersHistoryActivity) host).refreshUserList();
        } else if (code == 23) {
            ((EPGActivityXMLTV) host).loadEpgData();
        }
    }
}

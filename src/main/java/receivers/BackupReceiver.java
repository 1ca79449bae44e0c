package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telnoro.xciptv.UsersHistoryActivity;

/** The screens' local receivers, chosen by code: 22 the saved users changed (users list). */
public final class BackupReceiver extends BroadcastReceiver {

    private final Object host;
    private final int code;

    public BackupReceiver(UsersHistoryActivity host, int code) {
        this.host = host;
        this.code = code;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (code == 22) {
            ((UsersHistoryActivity) host).refreshUserList();
        }
    }
}

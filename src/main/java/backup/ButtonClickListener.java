package backup;

import android.view.View;

import com.telnoro.xciptv.BackupActivity;
import com.telnoro.xciptv.R;

/**
 * The backup screen's buttons: 0 restores this device's backup, 1 backs the user's data up,
 * 2 asks for another device's code and restores that backup.
 */
public final class ButtonClickListener implements View.OnClickListener {

    private final BackupActivity activity;
    private final int code;

    public ButtonClickListener(BackupActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == 2) {
            activity.showEditDialog(activity.getString(R.string.backup_code_title), activity.getString(R.string.backup_code_desc));
            return;
        }
        activity.backupTask = new BackupTask(activity, code == 0, activity.shortDeviceID);
        activity.backupTask.execute();
    }
}

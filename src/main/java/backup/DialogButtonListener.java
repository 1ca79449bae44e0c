/*
 * Done button of the backup code dialog: disables the dialog's cancel button, dismisses the
 * dialog, then starts a restore BackupTask for the code typed into BackupActivity's shared input
 * field.
 */
package backup;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.telnoro.xciptv.BackupActivity;

/** Done of the backup code dialog (0): closes it and restores the backup of the code typed. */
public final class DialogButtonListener implements View.OnClickListener {

    private final BackupActivity activity;
    private final AlertDialog dialog;
    private final Button cancel;

    public DialogButtonListener(BackupActivity activity, AlertDialog dialog, Button cancel, int code) {
        this.activity = activity;
        this.dialog = dialog;
        this.cancel = cancel;
    }

    @Override
    public void onClick(View view) {
        cancel.setEnabled(false);
        dialog.dismiss();
        // Trimming and upper-casing make " ab12 " look for backup_AB12.json.
        activity.backupTask = new BackupTask(activity, true, BackupActivity.inputField.getText().toString().trim().toUpperCase());
        activity.backupTask.execute();
    }
}

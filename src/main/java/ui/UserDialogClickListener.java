/*
 * Dismisses its dialog on every click; code 0 first deletes the user named by activity.title from
 * the history database, refreshes the list and also dismisses the activity's own dialog, while
 * codes 1 and 2 only dismiss.
 */
package ui;

import android.app.AlertDialog;
import android.view.View;

import com.telnoro.xciptv.UsersHistoryActivity;

/** The users screen's dialog buttons: 0 remove the chosen user, 1 cancel, 2 save. */
public final class UserDialogClickListener implements View.OnClickListener {

    private final UsersHistoryActivity activity;
    private final AlertDialog dialog;
    private final int code;

    public UserDialogClickListener(UsersHistoryActivity activity, AlertDialog dialog, int code) {
        this.activity = activity;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == 0) {
            activity.historyDB.delete(activity.title);
            activity.refreshUserList();
            activity.dialog.dismiss();
        }
        dialog.dismiss();
    }
}

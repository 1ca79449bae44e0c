/*
 * Handles the buttons of the users screen by code: 3 asks for a new lock password, 4 closes the
 * options dialog, and every other code opens the login screen.
 */
package ui;

import android.content.Intent;
import android.view.View;

import com.telnoro.xciptv.LoginActivity;
import com.telnoro.xciptv.UsersHistoryActivity;

/** The users screen's buttons: 0-2 add an account (login screen), 3 the lock password, 4 close the options. */
public final class ActivityClickListener implements View.OnClickListener {

    private final UsersHistoryActivity activity;
    private final int code;

    public ActivityClickListener(UsersHistoryActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 3:
                UsersHistoryActivity.newPassword(activity);
                break;
            case 4:
                activity.dialog.dismiss();
                break;
            // Codes 0, 1 and 2, and any code other than 3 and 4, land here and start LoginActivity
            // on top of the users screen.
            default:
                activity.startActivity(new Intent(activity, LoginActivity.class));
                break;
        }
    }
}

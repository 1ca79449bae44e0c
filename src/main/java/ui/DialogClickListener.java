/*
 * Closes the app-update dialog on each click. Only code 8 then asks the system to view the address
 * held in the settings screen's serverMessage.
 */
package ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.telnoro.xciptv.SettingsMenuActivity;

/** The app-update dialog: 8 (continue) hands the update's address to the system; 9 cancels. */
public final class DialogClickListener implements View.OnClickListener {

    private final SettingsMenuActivity activity;
    private final AlertDialog dialog;
    private final int code;

    public DialogClickListener(SettingsMenuActivity activity, AlertDialog dialog, int code) {
        this.activity = activity;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (code == 8) {
            // serverMessage is parsed as a URI. If no installed app handles ACTION_VIEW for it,
            // startActivity throws ActivityNotFoundException.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.serverMessage)));
        }
    }
}

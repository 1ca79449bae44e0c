/*
 * Every button first dismisses its dialog. Only code 1 then calls finishAffinity, which finishes
 * this activity and the ones below it in the same task. Codes 0, 2 and any other value only close
 * the dialog.
 */
package home;

import android.app.AlertDialog;
import android.view.View;

import com.telnoro.xciptv.CategoriesActivity;

/** The menu's dialog buttons: 0 OK, 1 yes (leave the app), 2 no. */
public final class DialogButtonListener implements View.OnClickListener {

    private final CategoriesActivity activity;
    private final AlertDialog dialog;
    private final int code;

    public DialogButtonListener(CategoriesActivity activity, AlertDialog dialog, int code) {
        this.activity = activity;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (code == 1) {
            activity.finishAffinity();
        }
    }
}

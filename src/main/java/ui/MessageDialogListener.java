/*
 * Dismisses the alert dialog it was constructed with on every click, whichever view was clicked,
 * so one instance can serve any button placed in that dialog.
 */
package ui;

import android.app.AlertDialog;
import android.view.View;

import com.telnoro.xciptv.ParentalControlActivity;

/** The parental screen's message dialog button (2): closes the dialog. */
public final class MessageDialogListener implements View.OnClickListener {

    private final AlertDialog dialog;

    public MessageDialogListener(ParentalControlActivity activity, AlertDialog dialog, int code) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

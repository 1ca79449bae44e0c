/*
 * Closes the dialog on each click; the code argument is not kept.
 */
package ui;

import android.app.AlertDialog;
import android.view.View;

/** A dialog's cancel button: closes the dialog. */
public final class DialogDismissListener implements View.OnClickListener {

    private final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog, int code) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

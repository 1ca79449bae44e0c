/*
 * Closes the sync screen's dialog only when the listener was built with code 19. With any other
 * code a click does nothing.
 */
package handlers;

import android.app.AlertDialog;
import android.view.View;

import com.telnoro.xciptv.updatecontents.EZServerUpdateContents;

/** The EZServer sync screen's dialog button (19): closes the dialog. */
public final class MessageDialogListener implements View.OnClickListener {

    private final int code;
    private final EZServerUpdateContents activity;
    private final AlertDialog dialog;

    public MessageDialogListener(int code, EZServerUpdateContents activity, AlertDialog dialog) {
        this.code = code;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The code is fixed at construction, so a listener made with another code ignores every
        // click.
        if (code == 19) {
            dialog.dismiss();
        }
    }
}

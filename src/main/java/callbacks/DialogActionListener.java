/*
 * Click handler for the OTR update screen's message dialog button; the code given at construction
 * picks the action, and only code 18 acts, by dismissing the dialog.
 */
package callbacks;

import android.app.AlertDialog;
import android.view.View;

import com.telnoro.xciptv.fastogt.updatecontent.OTRUpdateContents;

/** The OTR update screen's message dialog button (18): closes the dialog. */
public final class DialogActionListener implements View.OnClickListener {

    private final int code;
    private final OTRUpdateContents activity;
    private final AlertDialog dialog;

    public DialogActionListener(int code, OTRUpdateContents activity, AlertDialog dialog) {
        this.code = code;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (code == 18) {
            dialog.dismiss();
        }
    }
}

package clicks;

import android.app.AlertDialog;
import android.view.View;

import com.telnoro.xciptv.updatecontents.XCUpdateContents;

/** The content update screen's offline dialog button (21): closes the dialog. */
public final class MessageDialogListener implements View.OnClickListener {

    private final int code;
    private final XCUpdateContents activity;
    private final AlertDialog dialog;

    public MessageDialogListener(int code, XCUpdateContents activity, AlertDialog dialog) {
        this.code = code;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (code == 21) {
            dialog.dismiss();
        }
    }
}

/*
 * Handles a tap on one of the login screen's dialog buttons. The dialog is dismissed first for
 * every code. Codes 4 to 8 then each pick a stored login mode, and the activity clears its fields
 * under that mode, reloads saved credentials and updates its layout, in that order.
 */
package loginhelpers;

import android.app.AlertDialog;
import android.view.View;

import com.telnoro.xciptv.LoginActivity;

import stringkit.StringDecoder;

/** Buttons of the login screen's dialogs: 4 to 8 choose profiles one to five, 9 closes. */
public final class DialogButtonListener implements View.OnClickListener {

    private final LoginActivity activity;
    private final AlertDialog dialog;
    private final int code;

    public DialogButtonListener(LoginActivity activity, AlertDialog dialog, int code) {
        this.activity = activity;
        this.dialog = dialog;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        String mode;
        switch (code) {
            case 4: mode = StringDecoder.decode("ScKit-94bf431026168eba7fade0c6f08969db","ScKit-22b9c4b8dd9af564"); break;
            case 5: mode = StringDecoder.decode("ScKit-0f388758bbffbfbb21ca7748a0c6d6d9","ScKit-22b9c4b8dd9af564"); break;
            case 6: mode = StringDecoder.decode("ScKit-70399b9930b9ca5e7b3606d831bb9d5b","ScKit-22b9c4b8dd9af564"); break;
            case 7: mode = StringDecoder.decode("ScKit-f0d253cba1ac477d6d336b82bb2e152d","ScKit-22b9c4b8dd9af564"); break;
            case 8: mode = StringDecoder.decode("ScKit-33d63c6a2a6a10d1e97d26e673bafc9c","ScKit-2977893d9ffea4e0"); break;
            // Any other code, such as 9, returns here after the dismiss, so closing needs no
            // branch of its own.
            default: return;
        }
        // Only this call receives the mode; the two calls after it take no argument and work from
        // whatever state it left in the activity.
        activity.clearFieldsAndSave(mode);
        activity.loadSavedCredentials();
        activity.updateLayoutForState();
    }
}

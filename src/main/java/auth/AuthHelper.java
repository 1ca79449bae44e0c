package auth;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.internal.ads.JsonRequest;
import com.telnoro.xciptv.R;
import com.telnoro.xciptv.encryption.Encrypt;
import com.telnoro.xciptv.fastogt.updatecontent.OTRUpdateContents;

import network.UpdateListener;

import org.json.JSONObject;

import stringkit.StringDecoder;

/** Asks the user to sign in again when the server refuses the stored session. */
public final class AuthHelper {

    private AuthHelper() {}

    /**
     * Shows the sign-in dialog, filled with the stored account; OK posts the sign-in request to the
     * account's server, and its reply goes to the listener under the sign-in tag that
     * OTRUpdateContents.onResponse looks for.
     */
    public static void promptLogin(Context context, OTRUpdateContents activity, UpdateListener listener) {
        EditText user = new EditText(context);
        user.setText(Encrypt.decrypt(activity.updateInfo.username));
        EditText password = new EditText(context);
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        password.setText(Encrypt.decrypt(activity.updateInfo.password));
        LinearLayout form = new LinearLayout(context);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(user);
        form.addView(password);
        new AlertDialog.Builder(context)
                .setTitle(R.string.login_to_account)
                .setView(form)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> new JsonRequest(JsonRequest.POST, context, listener,
                        StringDecoder.decode("ScKit-bbf6e6279b2fa27cc0b4a4669f9110a7","ScKit-9260f1889fade5ad"),
                        Encrypt.decrypt(activity.updateInfo.extra), new JSONObject(),
                        user.getText().toString(), password.getText().toString()))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}

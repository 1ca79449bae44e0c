/*
 * Dispatches the login screen's button taps by the code fixed at construction. Login copies the
 * three text fields into the activity and passes the typed server address on for activation.
 * Continue opens the splash screen and closes login. Any code not handled does nothing.
 */
package loginhelpers;

import android.content.Intent;
import android.view.View;

import com.telnoro.xciptv.LoginActivity;
import com.telnoro.xciptv.SplashActivity;

/**
 * The login screen's buttons: 0 settings (profile chooser), 1 login, 2 continue with the stored
 * session, 4 keep the typed server address.
 */
public final class ViewClickListener implements View.OnClickListener {

    private final LoginActivity activity;
    private final int code;

    public ViewClickListener(LoginActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                activity.showProfileChooser();
                break;
            case 1:
                // Each field is trimmed, so spaces around the input never reach userName, password
                // or baseUrl; baseUrl is set before the call below, which gets the same value.
                activity.userName = LoginActivity.usernameField.getText().toString().trim();
                activity.password = LoginActivity.passwordField.getText().toString().trim();
                activity.baseUrl = LoginActivity.extraField.getText().toString().trim();
                activity.handleActivationResult(activity.baseUrl);
                break;
            case 2:
                activity.startActivity(new Intent(activity, SplashActivity.class));
                // Finishing takes the login screen off the back stack behind the splash screen.
                activity.finish();
                break;
            case 4:
                activity.saveServerUrl(LoginActivity.extraField.getText().toString().trim());
                break;
            default:
                break;
        }
    }
}

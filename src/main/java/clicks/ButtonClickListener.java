package clicks;

import android.view.View;

import com.telnoro.xciptv.LoginActivity;

/** The login screen's alternate button (9): signs in on the provider's own server. */
public final class ButtonClickListener implements View.OnClickListener {

    private final LoginActivity activity;
    private final int code;

    public ButtonClickListener(LoginActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == 9) {
            LoginActivity.extraField.setText(activity.serverName);
            activity.saveServerUrl(activity.serverName);
        }
    }
}

package actions;

import android.app.Activity;
import android.view.View;

import com.telnoro.xciptv.OpenVPNActivity;

/** Buttons of several screens, told apart by code: 19 the VPN screen's disconnect. */
public final class ButtonClickListener implements View.OnClickListener {

    private final Activity activity;
    private final int code;

    public ButtonClickListener(Activity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        if (code == 19) {
            ((OpenVPNActivity) activity).stopVpn();
        }
    }
}

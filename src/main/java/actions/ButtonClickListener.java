package actions;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.telnoro.xciptv.OpenVPNActivity;
import com.telnoro.xciptv.updatecontents.EZServerUpdateContents;

/**
 * Buttons of several screens, told apart by code: 19 the VPN screen's disconnect; 20 the country
 * list's back button; 28 the EZServer sync screen's update button, which runs the sync again by
 * opening the screen anew.
 */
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
        } else if (code == 20) {
            activity.finish();
        } else if (code == 28) {
            activity.finish();
            activity.startActivity(new Intent(activity, EZServerUpdateContents.class));
        }
    }
}

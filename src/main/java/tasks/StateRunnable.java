package tasks;

import android.view.View;

import com.telnoro.xciptv.OpenVPNActivity;

/** Shows a VPN state on the screen (21): the state text, a log line, the wait screen while connecting. */
public final class StateRunnable implements Runnable {

    private final int code;
    private final OpenVPNActivity activity;
    private final String state;

    public StateRunnable(int code, OpenVPNActivity activity, String state) {
        this.code = code;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void run() {
        activity.status.setText(state);
        activity.logView.append(state + "\n");
        activity.connecting = "CONNECTING".equals(state);
        activity.waitscreen.setVisibility(activity.connecting ? View.VISIBLE : View.GONE);
        activity.updateFormVisibility();
    }
}

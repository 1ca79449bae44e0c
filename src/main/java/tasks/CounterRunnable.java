/*
 * Puts the VPN download and upload byte totals into the screen's info text. It formats each total
 * as a short size string and fills the two placeholders of the vpn_traffic resource.
 */
package tasks;

import android.text.format.Formatter;

import com.telnoro.xciptv.OpenVPNActivity;
import com.telnoro.xciptv.R;

/** Shows the VPN traffic totals on the screen (1). */
public final class CounterRunnable implements Runnable {

    private final OpenVPNActivity activity;
    private final long down;
    private final long up;
    private final int code;

    public CounterRunnable(OpenVPNActivity activity, long down, long up, int code) {
        this.activity = activity;
        this.down = down;
        this.up = up;
        this.code = code;
    }

    /**
     * Changes a view, so the caller has to post this to the main thread.
     */
    @Override
    public void run() {
        // Download comes first and upload second, matching the order of the placeholders in
        // vpn_traffic.
        activity.info_text.setText(activity.getString(R.string.vpn_traffic,
                Formatter.formatShortFileSize(activity, down), Formatter.formatShortFileSize(activity, up)));
    }
}

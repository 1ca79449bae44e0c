/*
 * Pressing the button locks it and starts a worker thread. The worker waits for the activity's
 * host thread to finish, downloads everything at that host's url and times the transfer. It then
 * posts the speed, or -1 on any failure, to the main thread, where show updates the text and the
 * needle and unlocks the button.
 */
package listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnoro.xciptv.R;
import com.telnoro.xciptv.speedtest.SpeedTestActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;

import speed.SpeedTestThread;

/**
 * The speed test's start button (code 7): downloads from the test host, measures the speed in
 * Mbps and turns the gauge needle to speedToAngle of it.
 */
public final class SpeedTestClickListener implements View.OnClickListener {

    private final SpeedTestActivity activity;
    private final Button button;
    private final DecimalFormat format;

    public SpeedTestClickListener(SpeedTestActivity activity, Button button, DecimalFormat format, int code) {
        this.activity = activity;
        this.button = button;
        this.format = format;
    }

    @Override
    public void onClick(View v) {
        // Kept disabled until show runs, so a second test cannot start while one is in progress.
        button.setEnabled(false);
        button.setText(R.string.testing);
        // Each press takes the next round number and records it as the current test id, so a round
        // of 3 becomes 4 in both fields.
        SpeedTestActivity.currentTestId = ++SpeedTestActivity.testRound;
        SpeedTestThread hosts = activity.speedTestThread;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            double mbps = -1;
            try {
                // join waits for the host thread to end, so hostUrl is read only after that thread
                // is done.
                hosts.join();
                long start = System.nanoTime();
                long bytes = 0;
                HttpURLConnection connection = (HttpURLConnection) new URL(hosts.hostUrl).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    // The bytes are counted and discarded; only the total and the elapsed time are
                    // used.
                    for (int count; (count = in.read(buffer)) != -1; ) {
                        bytes += count;
                    }
                } finally {
                    connection.disconnect();
                }
                // At least one nanosecond, so the division that follows cannot be by zero.
                double seconds = Math.max(System.nanoTime() - start, 1) / 1e9;
                // Bytes become megabits per second: 10,000,000 bytes in 2 s gives 80,000,000 bits,
                // which is 80 megabits, and 80 / 2 = 40 Mbps.
                mbps = bytes * 8 / 1e6 / seconds;
            } catch (Exception e) {
                // Any failure, including an interrupted join, a bad url or a read error, is
                // reported as -1.
                mbps = -1;
            }
            double result = mbps;
            // Views may only be changed on the main thread, so the result is posted there.
            main.post(() -> show(result));
        }).start();
    }

    private void show(double mbps) {
        TextView text = activity.findViewById(R.id.downloadTextView);
        ImageView needle = activity.findViewById(R.id.barImageView);
        // A negative value stands for a failed test: the failure text is shown, nothing is
        // recorded and the needle does not move.
        if (mbps < 0) {
            text.setText(R.string.speed_test_failed);
        } else {
            activity.completedTests.add(mbps);
            needle.setRotation(SpeedTestActivity.speedToAngle(mbps));
            text.setText(activity.getString(R.string.speed_mbps, format.format(mbps)));
        }
        // Runs in both cases, so the button is always enabled again.
        button.setText(R.string.start_test);
        button.setEnabled(true);
    }
}

/*
 * Robolectric tests for SpeedTestActivity. The screen downloads from the server address stored in
 * AppSettings, records each measured Mbps value in completedTests, and turns a gauge image by
 * speedToAngle. The first two tests point that address at a local TestServer or at an unreachable
 * port, start a run, and wait with AppRunner.waitFor until the start button is enabled again,
 * which marks the end of the run.
 */
package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnoro.xciptv.speedtest.SpeedTestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import settings.AppSettings;
import stringkit.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {

    @Test
    public void theTestMeasuresTheDownloadFromTheServerAndTurnsTheGauge() throws Exception {
        // The server answers "/" with 512 KiB of zero bytes, which is enough data for a measurable
        // download time.
        try (TestServer server = new TestServer().answer("/", 200, new byte[512 * 1024])) {
            // Stores the server address with a trailing slash, so the download asks for "/", the
            // path that answers.
            AppSettings.getStore().put(StringDecoder.decode("ScKit-310a37af23db2f0ea9420241abf46ea1", "ScKit-2ed17cb23f202161"), server.url() + "/");
            SpeedTestActivity test = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
            Button start = test.findViewById(R.id.btnUploadTest);
            assertEquals(test.getString(R.string.start_test), start.getText().toString());

            start.performClick();
            assertEquals(test.getString(R.string.testing), start.getText().toString());
            // The button is disabled while a run is in progress, so waiting for it to be enabled
            // again means the download has finished.
            AppRunner.waitFor(start::isEnabled);

            assertEquals(1, server.requests.size());
            // Reads the first recorded result as a Double. The gauge rotation must equal
            // speedToAngle of that exact value (delta 0), and the text must end in " Mbps".
            double mbps = (Double) test.completedTests.iterator().next();
            assertTrue(mbps > 0);
            assertEquals(SpeedTestActivity.speedToAngle(mbps), ((ImageView) test.findViewById(R.id.barImageView)).getRotation(), 0f);
            assertTrue(((TextView) test.findViewById(R.id.downloadTextView)).getText().toString().endsWith(" Mbps"));
        }
    }

    @Test
    public void anUnreachableHostShowsTheFailure() throws Exception {
        // Port 1 on loopback has no listener, so the download fails. The screen must show
        // speed_test_failed and record no result.
        AppSettings.getStore().put(StringDecoder.decode("ScKit-310a37af23db2f0ea9420241abf46ea1", "ScKit-2ed17cb23f202161"), "http://127.0.0.1:1/");
        SpeedTestActivity test = Robolectric.buildActivity(SpeedTestActivity.class).setup().get();
        Button start = test.findViewById(R.id.btnUploadTest);
        start.performClick();
        AppRunner.waitFor(start::isEnabled);
        assertEquals(test.getString(R.string.speed_test_failed), ((TextView) test.findViewById(R.id.downloadTextView)).getText().toString());
        assertTrue(test.completedTests.isEmpty());
    }

    @Test
    public void theGaugeAngleRisesWithTheSpeedAndStaysAtTheTopAbove100() {
        // Worked points: 0.5 Mbps gives 15°, 5 gives 60°, 20 gives 120°, 40 gives 165° and 100
        // gives 240°. 350 also gives 240°, so the angle stops at 240° for any speed above 100.
        assertEquals(15, SpeedTestActivity.speedToAngle(0.5));
        assertEquals(60, SpeedTestActivity.speedToAngle(5));
        assertEquals(120, SpeedTestActivity.speedToAngle(20));
        assertEquals(165, SpeedTestActivity.speedToAngle(40));
        assertEquals(240, SpeedTestActivity.speedToAngle(100));
        assertEquals(240, SpeedTestActivity.speedToAngle(350));
    }
}

/*
 * Robolectric tests of the radio player screen. The station intent carries a stream URL, a title
 * and a logo URL under extra keys decoded with StringDecoder, and the logo is served by a local
 * TestServer. The play and stop buttons drive a VLC MediaPlayer, and the tests check its media,
 * its video view and which button is enabled. They also check that the player and LibVLC are
 * released when play is pressed again after stop and when the activity is destroyed.
 */
package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.telnoro.xciptv.util.Config;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;

import stringkit.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class RadioPlayerTest {

    /**
     * An empty logo string selects the built-in live icon, as the second test shows.
     */
    private static Intent station(String url, String title, String logo) {
        return new Intent(RuntimeEnvironment.getApplication(), RadioPlayerActivity.class)
                .putExtra(StringDecoder.decode("ScKit-0839bd100a05be269fe518faf6f0b604", "ScKit-e40e8f9740ff7959"), url)
                .putExtra(StringDecoder.decode("ScKit-b1cdfcb23b88d4528b7bb1b5b28bd742", "ScKit-e40e8f9740ff7959"), title)
                .putExtra(StringDecoder.decode("ScKit-a250ffebce7796d720e997557b0add04", "ScKit-e40e8f9740ff7959"), logo);
    }

    @Test
    public void playStartsTheStationOnItsSurfaceAndStopStopsIt() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 4x4 PNG encoded in memory gives the server real image bytes, so the logo can decode
        // into a BitmapDrawable.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        try (TestServer server = new TestServer().answer("/logo.png", 200, png.toByteArray())) {
            RadioPlayerActivity radio = Robolectric.buildActivity(RadioPlayerActivity.class,
                    station("http://127.0.0.1:1/radio/one.mp3", "Radio One", server.url() + "/logo.png")).setup().get();
            assertEquals("Radio One", radio.titleView.getText().toString());
            // The logo loads asynchronously, so the test polls until the view holds a bitmap.
            AppRunner.waitFor(() -> radio.logoView.getDrawable() instanceof BitmapDrawable);

            radio.playButton.performClick();
            MediaPlayer player = radio.mediaPlayer;
            assertTrue(player.isPlaying());
            assertSame(radio.videoSurface, player.getVideoView());
            assertEquals("http://127.0.0.1:1/radio/one.mp3", player.getMedia().getUri().toString());
            // The engine must be built with the app's Config.USER_AGENT.
            assertEquals(Config.USER_AGENT, radio.libVlc.userAgent);
            assertFalse(radio.playButton.isEnabled());
            assertTrue(radio.stopButton.isEnabled());

            radio.stopButton.performClick();
            // Idling the main looper runs any work that stop posted there before the state and
            // button checks.
            ShadowLooper.idleMainLooper();
            assertFalse(player.isPlaying());
            assertTrue(radio.playButton.isEnabled());
            assertFalse(radio.stopButton.isEnabled());

            // Keeping the first engine and player in locals lets the checks reach them after the
            // second play.
            LibVLC engine = radio.libVlc;
            radio.playButton.performClick();
            assertTrue(player.isReleased());
            assertTrue(engine.isReleased());
        }
    }

    @Test
    public void anEmptyLogoShowsTheLiveIconAndLeavingReleasesThePlayer() {
        org.robolectric.android.controller.ActivityController<RadioPlayerActivity> controller =
                Robolectric.buildActivity(RadioPlayerActivity.class, station("http://127.0.0.1:1/r.mp3", "R", "")).setup();
        RadioPlayerActivity radio = controller.get();
        // With an empty logo URL the view shows ic_live_foreground, checked by the resource it was
        // created from.
        assertEquals(R.drawable.ic_live_foreground, shadowOf(radio.logoView.getDrawable()).getCreatedFromResId());
        radio.playButton.performClick();
        MediaPlayer player = radio.mediaPlayer;
        assertNotNull(player);
        // Pausing, stopping and destroying the activity must release the player that play created.
        controller.pause().stop().destroy();
        assertTrue(player.isReleased());
    }
}

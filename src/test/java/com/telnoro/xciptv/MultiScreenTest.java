/*
 * Tests for MultiScreenActivityEXO, a screen that plays live channels in up to four panes. Before
 * each test, a preference is set to "4", account "m1" is made current, and two News channels are
 * inserted. pick drives a pane's menu to choose a channel. The tests cover ExoPlayer and VLC
 * playback in a pane, release on stop or destroy, source type chosen by address, D-pad, touch,
 * zoom and layout menu handling, and the exit dialogs.
 */
package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.telnoro.xciptv.util.Config;

import data.AccountDatabase;
import data.AppDatabaseHelper;

import handlers.DialogButtonListener;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.MediaPlayer;

import playback.PlaybackController;
import settings.AppSettings;
import source.ProgressiveSource;
import stringkit.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class MultiScreenTest {

    /**
     * Robolectric's application for this test, used to open the preferences and databases.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void signedInWithLiveChannels() throws Exception {
        // The stored pane setting that the screen reads as a number on every start.
        app.getSharedPreferences(com.telnoro.xciptv.util.Config.BUNDLE_ID, Context.MODE_PRIVATE).edit()
                .putString("ScKit-4872ae095163b469920f7903a807da7a", "4").commit();
        // Makes m1 current. The account here is saved with plain values, unlike the encrypted rows
        // in the other test classes.
        AppSettings.getStore().put(StringDecoder.decode("ScKit-0a48b167ae17108221945efbafac5e1a", "ScKit-4ae0604c245d6ec4"), "m1");
        // Both helpers are closed by try-with-resources before the activity opens the same
        // databases.
        try (AccountDatabase accounts = new AccountDatabase(app, 0); AppDatabaseHelper live = new AppDatabaseHelper(app)) {
            accounts.save("m1", "user", "pass", "http://127.0.0.1:1");
            // The channels as a content update stores them.
            live.insertChannels(new JSONArray("[{'name':'News One','url':'http://127.0.0.1:1/live/one.m3u8','category':'News'},"
                    + "{'name':'News Two','url':'http://127.0.0.1:1/live/two.ts','category':'News'}]"));
        }
    }

    /**
     * Clicks a pane to open its overlay, then its channel button, which must show the channel list
     * frame. It waits for the category adapter, which is filled later, then picks category 0 and
     * the given channel (0 is News One, 1 is News Two).
     */
    private static void pick(MultiScreenActivityEXO screen, View quadrant, View channelButton, int channel) throws Exception {
        quadrant.performClick();
        channelButton.performClick();
        assertEquals(View.VISIBLE, screen.channelListFrame.getVisibility());
        AppRunner.waitFor(() -> screen.channelList.getAdapter() != null);
        click(screen.channelList, 0);
        click(screen.channelDetailList, channel);
    }

    /**
     * performItemClick needs a row view, so one is built from the adapter; the position doubles as
     * the item id.
     */
    private static void click(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void aChannelChosenForAPanePlaysThroughExoPlayerAndLeavingReleasesIt() throws Exception {
        ActivityController<MultiScreenActivityEXO> controller = Robolectric.buildActivity(MultiScreenActivityEXO.class).setup();
        MultiScreenActivityEXO screen = controller.get();
        assertEquals(View.VISIBLE, screen.playerView1.getVisibility());
        // Each pane is half the display width less two density units, for example 1080 wide at
        // scale 2 gives 540 - 4 = 536.
        assertEquals(screen.displayWidth / 2 - 2 * screen.densityScale, screen.videoFrame4.getLayoutParams().width);

        pick(screen, screen.menuButton1, screen.channelButton1, 0);

        PlaybackController player = screen.exoPlayer1;
        assertSame(player, screen.playerView1.getPlayer());
        // The .m3u8 address yields an HLS source. The new player starts playing at volume 0, the
        // title shows the channel name and the list frame closes.
        assertTrue(player.mediaSource instanceof HlsMediaSource);
        assertEquals(Uri.parse("http://127.0.0.1:1/live/one.m3u8"), player.mediaSource.entry.localConfig.uri);
        assertTrue(player.getPlayWhenReady());
        assertEquals(0f, player.getVolume(), 0f);
        assertEquals("News One", screen.titleText1.getText().toString());
        assertEquals(View.GONE, screen.channelListFrame.getVisibility());

        // Pane 1's volume button brings that player to full volume.
        screen.menuButton1.performClick();
        screen.volumeButton1.performClick();
        assertEquals(1f, player.getVolume(), 0f);

        // Destroying the screen must release the player and clear its field.
        controller.pause().stop().destroy();
        assertTrue(player.isReleased());
        assertNull(screen.exoPlayer1);
    }

    @Test
    public void withVlcChosenAPanePlaysOnItsSurfaceAndItsStopButtonClearsIt() throws Exception {
        // With this preference set to "vlc", panes play on a SurfaceView through LibVLC and the
        // ExoPlayer view stays hidden.
        app.getSharedPreferences(Config.BUNDLE_ID, 0).edit()
                .putString(StringDecoder.decode("ScKit-37bb003ae662e57cb0636bb1f11828eb", "ScKit-3816828fad2d1e67"), "vlc").commit();
        MultiScreenActivityEXO screen = Robolectric.buildActivity(MultiScreenActivityEXO.class).setup().get();
        assertEquals(View.VISIBLE, screen.surfaceView2.getVisibility());
        assertEquals(View.GONE, screen.playerView2.getVisibility());

        pick(screen, screen.menuButton2, screen.channelButton2, 1);

        // The player and engine are kept in locals because the stop button clears the screen's
        // fields.
        MediaPlayer player = screen.vlcPlayer2;
        LibVLC engine = screen.libVlc2;
        assertTrue(player.isPlaying());
        assertSame(screen.surfaceView2, player.getVideoView());
        assertEquals("http://127.0.0.1:1/live/two.ts", player.getMedia().getUri().toString());
        assertNull(screen.exoPlayer2);

        // The stop button releases both the MediaPlayer and its LibVLC engine and clears the
        // pane's player field. muteAll and layoutScreens then run with that pane empty without
        // throwing.
        screen.menuButton2.performClick();
        screen.bottomButton2.performClick();
        assertTrue(player.isReleased());
        assertTrue(engine.isReleased());
        assertNull(screen.vlcPlayer2);
        MultiScreenActivityEXO.muteAll(screen);
        screen.layoutScreens();
    }

    @Test
    public void theSourceTypeFollowsTheAddress() {
        // An address ending in .ts yields a ProgressiveSource; the second argument is null here.
        assertTrue(MultiScreenActivityEXO.buildMediaSource(Uri.parse("http://h/a/live.ts"), null) instanceof ProgressiveSource);
    }

    @Test
    public void dpadTouchZoomAndLayoutMenuOpenAndCloseThePanels() {
        MultiScreenActivityEXO screen = Robolectric.buildActivity(MultiScreenActivityEXO.class).setup().get();
        // DPAD_CENTER opens pane 1's overlay. BACK is consumed while it is open, returning true,
        // closes it and leaves the menu button clickable.
        screen.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        assertEquals(View.VISIBLE, screen.overlayFrame1.getVisibility());
        assertTrue(screen.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.GONE, screen.overlayFrame1.getVisibility());
        assertTrue(screen.menuButton1.isClickable());

        // A down and up at the same point 50 ms apart count as a tap on pane 3 and open its
        // overlay.
        long now = SystemClock.uptimeMillis();
        screen.videoFrame3.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        screen.videoFrame3.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(View.VISIBLE, screen.overlayFrame3.getVisibility());

        // Zoom makes pane 3 full width, hides the other panes and closes the overlay. Reopening
        // the menu and zooming again restores the grid with equal widths.
        screen.zoomButton3.performClick();
        assertEquals(screen.displayWidth, screen.videoFrame3.getLayoutParams().width);
        assertEquals(View.GONE, screen.videoFrame1.getVisibility());
        assertEquals(View.GONE, screen.overlayFrame3.getVisibility());
        screen.menuButton3.performClick();
        screen.zoomButton3.performClick();
        assertEquals(View.VISIBLE, screen.videoFrame1.getVisibility());
        assertEquals(screen.videoFrame1.getLayoutParams().width, screen.videoFrame3.getLayoutParams().width);

        // Pane 4's option button opens the layout menu and closes the overlay. layoutButton3 picks
        // a layout that hides pane 3 and gives pane 2 the full display height. closeButton shuts
        // the menu.
        screen.menuButton4.performClick();
        screen.optionButton4.performClick();
        assertEquals(View.VISIBLE, screen.menuFrame.getVisibility());
        assertEquals(View.GONE, screen.overlayFrame4.getVisibility());
        screen.layoutButton3.performClick();
        assertEquals(View.GONE, screen.menuFrame.getVisibility());
        assertEquals(View.GONE, screen.videoFrame3.getVisibility());
        assertEquals(screen.displayHeight, screen.videoFrame2.getLayoutParams().height);
        screen.optionButton1.performClick();
        screen.closeButton.performClick();
        assertEquals(View.GONE, screen.menuFrame.getVisibility());
    }

    @Test
    public void theExitDialogsYesClosesTheScreenAndNoOnlyTheDialog() {
        MultiScreenActivityEXO screen = Robolectric.buildActivity(MultiScreenActivityEXO.class).setup().get();
        // Both dialogs take their background colour from a hidden string, which Color.parseColor cannot read.
        assertThrows(IllegalArgumentException.class,
                () -> screen.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)));
        assertThrows(IllegalArgumentException.class, screen::showCountDialog);

        // With the screen's own dialogs throwing, the confirm layout is shown in a plain dialog to
        // test DialogButtonListener directly.
        View view = LayoutInflater.from(screen).inflate(R.layout.dialog_confirm, null);
        AlertDialog dialog = new AlertDialog.Builder(screen).setView(view).show();
        // Built with 2 and clicked on btnCancel, the listener only dismisses the dialog. Built
        // with 1 and clicked on dialog_done, it dismisses the dialog and finishes the screen.
        new DialogButtonListener(screen, dialog, 2).onClick(view.findViewById(R.id.btnCancel));
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());
        dialog.show();
        new DialogButtonListener(screen, dialog, 1).onClick(view.findViewById(R.id.dialog_done));
        assertFalse(dialog.isShowing());
        assertTrue(screen.isFinishing());
    }
}

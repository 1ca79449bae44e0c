/*
 * Robolectric tests that follow a tile choice into the catch-up and series screens. The catch-up
 * list and player are expected to stop in onCreate with an IllegalArgumentException about a
 * pattern character. The tests therefore check what those screens set up before that point, and
 * fill the list's rows by hand to drive a click into the player. The series test serves the
 * details reply from a local TestServer and checks the panel, the season buttons and season
 * switching.
 */
package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.telnoro.xciptv.encryption.Encrypt;

import data.AccountDatabase;
import data.AppDatabaseHelper;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import source.ProgressiveSource;
import stringkit.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class CatchupAndSeriesTest {

    /**
     * Wraps StringDecoder.decode, which turns each value and key pair below into the name the
     * screens use for an intent extra or JSON field.
     */
    private static String k(String value, String key) {
        return StringDecoder.decode(value, key);
    }

    /** Creates the screen and returns the exception its onCreate stops with. */
    private static Throwable createStops(ActivityController<? extends Activity> screen) {
        // Any RuntimeException from create counts. Its cause chain is walked down to the first
        // IllegalArgumentException, or to the last cause when none is one. For example, a
        // RuntimeException wrapping an IllegalArgumentException yields the inner one, and an
        // IllegalArgumentException thrown directly is returned as it is.
        try {
            screen.create();
        } catch (RuntimeException e) {
            Throwable cause = e;
            while (cause.getCause() != null && !(cause instanceof IllegalArgumentException)) {
                cause = cause.getCause();
            }
            return cause;
        }
        // Reaching this point means create did not throw, which these tests treat as a failure.
        throw new AssertionError("onCreate ran through");
    }

    @Test
    public void catchupTilesChannelOpensTheListWhichStopsAtItsHiddenDatePatternAndARowOpensThePlayerOnItsHour() throws Exception {
        // Two channels are stored, so choosing entry 0 of the tile must pick News, with its id 7,
        // rather than Sport.
        new AppDatabaseHelper(RuntimeEnvironment.getApplication()).insertChannels(new JSONArray()
                .put(ContentEntriesTest.row("News", "7")).put(ContentEntriesTest.row("Sport", "8")));
        Intent intent = ContentEntriesTest.choose(ContentEntriesTest.tile(1, 2), 0);
        assertEquals(CatchupActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("News", intent.getStringExtra(k("ScKit-15f596a97e93fe23ece5e3d93b38cac1", "ScKit-2744b909a01d1abd")));
        assertEquals("7", intent.getStringExtra(k("ScKit-cbbcb15aa701d946aa061ce85ff34b7e", "ScKit-2744b909a01d1abd")));

        ActivityController<CatchupActivity> controller = Robolectric.buildActivity(CatchupActivity.class, intent);
        // Only create is run, not setup, because the screen stops inside onCreate; the controller
        // still hands back the half-built activity.
        Throwable stop = createStops(controller);
        assertTrue(stop.getMessage(), stop instanceof IllegalArgumentException && stop.getMessage().startsWith("Illegal pattern character"));
        CatchupActivity list = controller.get();
        // Before the stop, the progress bar is already INVISIBLE and the background image view
        // already has a background.
        assertEquals(View.INVISIBLE, list.progressBar.getVisibility());
        assertNotNull(list.findViewById(R.id.imgBg).getBackground());

        // The rows as fillProgramList makes them: a label row and its hour under the start key.
        list.channelId = "7";
        list.channelName = "News";
        HashMap<String, String> label = new HashMap<>();
        label.put(k("ScKit-8c87f8bc3ed19d94ab5ae9995875733a", "ScKit-02889242ac41cd11"), "Unknown");
        list.programRows.add(label);
        HashMap<String, String> hour = new HashMap<>();
        hour.put(k("ScKit-36657329023f85fe09914c8cd093ef68", "ScKit-42520dc9da9c51ad"), "2026-12-16 18:00:00");
        list.timeRows.add(hour);
        // setupListView binds the hand-made rows, and row 0 pairs the label row with the hour row
        // at the same index. The click reads the channel id and name from the fields set just
        // above.
        list.setupListView();
        ListView rows = list.listView;
        // Clicking row 0 must start the catch-up player. The id goes into two extras and a fixed
        // 60 into a third; the row's hour and the channel name fill the last two.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);

        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(CatchupPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("7", play.getStringExtra(k("ScKit-01b9d57c0cef7cf416a1a39f87af2762", "ScKit-53f07fefb3d0b56e")));
        assertEquals("7", play.getStringExtra(k("ScKit-12535ac49eec40e797b2006cf534934a", "ScKit-53f07fefb3d0b56e")));
        assertEquals("60", play.getStringExtra(k("ScKit-712c593e5dc4cc1d28c7eaab6416f1c9", "ScKit-53f07fefb3d0b56e")));
        assertEquals("2026-12-16 18:00:00", play.getStringExtra(k("ScKit-76540e88f212fec600dff9d4f876e497", "ScKit-09f08ac720f7297c")));
        assertEquals("News", play.getStringExtra(k("ScKit-2ba81705ced1f1da71c1725e121227b8", "ScKit-09f08ac720f7297c")));
    }

    @Test
    public void catchupPlayerStartedWithARowsIntentKeepsTheScreenOnAndStopsAtItsHiddenDatePattern() {
        // The same extras the list row produced in the previous test, so the player starts as it
        // would from that click.
        Intent play = new Intent(RuntimeEnvironment.getApplication(), CatchupPlayerActivity.class)
                .putExtra(k("ScKit-01b9d57c0cef7cf416a1a39f87af2762", "ScKit-53f07fefb3d0b56e"), "7")
                .putExtra(k("ScKit-12535ac49eec40e797b2006cf534934a", "ScKit-53f07fefb3d0b56e"), "7")
                .putExtra(k("ScKit-712c593e5dc4cc1d28c7eaab6416f1c9", "ScKit-53f07fefb3d0b56e"), "60")
                .putExtra(k("ScKit-76540e88f212fec600dff9d4f876e497", "ScKit-09f08ac720f7297c"), "2026-12-16 18:00:00")
                .putExtra(k("ScKit-2ba81705ced1f1da71c1725e121227b8", "ScKit-09f08ac720f7297c"), "News");
        ActivityController<CatchupPlayerActivity> controller = Robolectric.buildActivity(CatchupPlayerActivity.class, play);
        Throwable stop = createStops(controller);
        assertTrue(stop.getMessage(), stop instanceof IllegalArgumentException && stop.getMessage().startsWith("Illegal pattern character"));
        CatchupPlayerActivity player = controller.get();
        // The keep-screen-on flag, the short-edges cutout mode and the player view are all in
        // place before onCreate stops.
        assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, player.getWindow().getAttributes().layoutInDisplayCutoutMode);
        assertNotNull(player.findViewById(R.id.player_view));
    }

    @Test
    public void catchupSourcesAreChosenByTheAddresssLastSegment() {
        // buildMediaSource chooses by the address's last segment. A .m3u8 playlist gives an HLS
        // source, and a .ts file gives a ProgressiveSource whose media entry keeps the address
        // unchanged.
        datasource.DataLoader loader = network.SourceFactories.createDataLoader(RuntimeEnvironment.getApplication(), "ua");
        assertTrue(CatchupPlayerActivity.buildMediaSource(Uri.parse("http://127.0.0.1/a/list.m3u8"), loader) instanceof HlsMediaSource);
        ProgressiveSource ts = (ProgressiveSource) CatchupPlayerActivity.buildMediaSource(Uri.parse("http://127.0.0.1/a/7.ts"), loader);
        assertEquals("http://127.0.0.1/a/7.ts", ts.entry.localConfig.uri.toString());
    }

    @Test
    public void seriesTilesRowShowsThePanelsDetailsAndPlaceholderPosterAndASeasonButtonSwitchesSeason() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Two series rows; entry 0 of tile 16 must open the series screen for the first one, whose
        // id 77 the server path below uses.
        new AppDatabaseHelper(app).insertSeries(new JSONArray().put(ContentEntriesTest.row("Lost Ships", "77")).put(ContentEntriesTest.row("Other", "78")));
        Intent intent = ContentEntriesTest.choose(ContentEntriesTest.tile(16, 2), 0);
        assertEquals(SeriesActivity.class.getName(), intent.getComponent().getClassName());

        try (TestServer server = new TestServer(); AccountDatabase accounts = new AccountDatabase(app, 0)) {
            // The account's server address points at the local TestServer, so the screen's details
            // request is answered there.
            accounts.save(k("ScKit-2286b8b1a6c7d973026cf99490718a2e", "ScKit-a5a698ccfedf0ec0"),
                    Encrypt.encrypt("user"), Encrypt.encrypt("pass"), Encrypt.encrypt(server.url() + "/"));
            // The reply holds the values the asserts below look for in the year, name, genre and
            // cast views, and an episode map from seasons 1 and 2 to their episode ids.
            JSONObject reply = new JSONObject()
                    .put(k("ScKit-60fe4ff3dbb3c2e3d90087155bd1f08c", "ScKit-abb6b7e3c0bffd56"), "2019")
                    .put(k("ScKit-ed563add7e901499a4365a8e7559ecb6", "ScKit-abb6b7e3c0bffd56"), "A long story")
                    .put(k("ScKit-e8386ff872d2bc628aef697b69a52d71", "ScKit-abb6b7e3c0bffd56"), "Drama")
                    .put(k("ScKit-28c42d0c84aa8b6dac5ed627638fd1ce", "ScKit-aab7fc537db93dfb"), "Ann, Bob")
                    .put(new SeriesActivity().episodeKey, new JSONObject()
                            .put("1", new JSONArray().put("101").put("102"))
                            .put("2", new JSONArray().put("201")));
            // The reply is served at apiBase followed by the series id; both apiBase and the
            // episode key are read from a bare SeriesActivity instance.
            server.answer("/" + new SeriesActivity().apiBase + "77", 200, reply.toString());
            SeriesActivity series = Robolectric.buildActivity(SeriesActivity.class, intent).setup().get();
            // The title is shown upper-cased, and the poster's drawable comes from the resource id
            // pinned here.
            assertEquals("LOST SHIPS", series.titleText.getText().toString());
            assertEquals(2131232660, shadowOf(series.posterImage.getDrawable()).getCreatedFromResId());

            // Waiting for two season buttons, one for each season in the reply, marks the reply as
            // applied. Season 1 is then selected and the plot view stays GONE.
            AppRunner.waitFor(() -> series.seasonContainer.getChildCount() == 2);
            assertEquals("A long story", series.nameText.getText().toString());
            assertEquals("Drama", series.genreText.getText().toString());
            assertEquals("Ann, Bob", series.castText.getText().toString());
            assertEquals("2019", series.yearText.getText().toString());
            assertEquals(View.GONE, series.plotText.getVisibility());
            assertEquals("1", series.selectedSeasonId);
            // The episodes' query is a hidden string, so a season lists none, but its list is set.
            assertEquals(0, series.seriesListView.getAdapter().getCount());

            ((Button) series.seasonContainer.getChildAt(1)).performClick();
            // Pressing the second season button selects season 2 and leaves the progress bar GONE.
            assertEquals("2", series.selectedSeasonId);
            assertEquals(View.GONE, series.progressBar.getVisibility());
        }
    }
}

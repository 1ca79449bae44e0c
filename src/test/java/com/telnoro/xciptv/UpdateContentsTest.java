/*
 * Robolectric tests for the content update screens (XCUpdateContents, EZServerUpdateContents,
 * OTRUpdateContents and M3UUpdateContents) and for OTRServices. Most screens are built with
 * attached, which skips onCreate; the test then sets the fields onCreate would set and calls the
 * screen's request callbacks and tasks directly. M3UUpdateContents runs through a full setup
 * instead. Each test instance has its own TestServer, closed after the test, and rows reads the
 * stored JSON back from AppDatabaseHelper tables. Requests and database writes finish off the test
 * thread, so results are awaited with AppRunner.waitFor.
 */
package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Button;

import com.telnoro.xciptv.encryption.Encrypt;
import com.telnoro.xciptv.fastogt.updatecontent.OTRUpdateContents;
import com.telnoro.xciptv.services.OTRServices;
import com.telnoro.xciptv.updatecontents.EZServerUpdateContents;
import com.telnoro.xciptv.updatecontents.M3UUpdateContents;
import com.telnoro.xciptv.updatecontents.XCUpdateContents;
import com.telnoro.xciptv.util.Config;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import data.AccountDatabase;
import com.google.android.gms.internal.ads.DialogHelpers;

import data.AppDatabaseHelper;

import requests.ApiRequest;

import storage.CacheWriter;

import tasks.DelayedTask;
import tasks.UpdateTask;

import tracking.ErrorTracker;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class UpdateContentsTest {

    /** Mode under which the M3U screen finds its saved account (the Xtream-style screen's). */
    private static final String XC_MODE = "ScKit-d8574940e4e9ccff2ed38d721a4d53da";
    /** The tags XCUpdateContents sends its six content requests with, in order. */
    private static final String[] XC_TAGS = {"ScKit-a556f47360f3ee5dbc8afae209e2cfef", "ScKit-967ec47db5392d0302392521f8230f6a",
            "ScKit-6639aea7d04777ddf049067b4eed38a2", "ScKit-a23aabbf11b3906013a5cc5693a7cf87",
            "ScKit-f94f2c07292eefe53463601c4f27f09b", "ScKit-21f3c4d44c2ee973ffe705e6f79460a3"};

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * JUnit creates a new instance for each test method, so each test gets its own server on a
     * free loopback port; stopServer closes it.
     */
    private final TestServer server = startServer();

    /**
     * A field initializer cannot throw a checked exception, so the IOException from binding the
     * port is rethrown as an IllegalStateException.
     */
    private static TestServer startServer() {
        try {
            return new TestServer();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Saves user "u", password "p" and the address, each encrypted, under the given mode in
     * AccountDatabase(app, 0), where the screens look up their account.
     */
    private void saveAccount(String mode, String address) {
        new AccountDatabase(app, 0).save(mode, Encrypt.encrypt("u"), Encrypt.encrypt("p"), Encrypt.encrypt(address));
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
    }

    /**
     * The screen as its caller's intent starts it, before onCreate: the Xtream-style, EZServer and
     * OTR screens cannot pass onCreate while hidden strings stay hidden (each asks for the job
     * scheduler by a hidden name, and each dialog has a hidden colour), so their tests set what
     * onCreate sets and run the rest of the job through the screen's own methods.
     */
    private <T extends Activity> T attached(Class<T> screen) {
        // get() returns the activity attached to an intent for its own class, but no lifecycle
        // method has run, so onCreate never runs for these screens.
        return Robolectric.buildActivity(screen, new Intent(app, screen)).get();
    }

    /**
     * Parses the data column of each row as JSON, in id order. Any exception, such as a table that
     * does not exist yet or a row that cannot be parsed, returns the rows read so far, so a table
     * that was never created reads as empty.
     */
    private List<JSONObject> rows(String table) {
        List<JSONObject> rows = new ArrayList<>();
        try (Cursor cursor = new AppDatabaseHelper(app).getReadableDatabase().rawQuery(
                "SELECT data FROM " + table + " ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                rows.add(new JSONObject(cursor.getString(0)));
            }
        } catch (Exception noTableYet) {
            return rows;
        }
        return rows;
    }

    @Test
    public void xtreamRepliesAreStoredByKindAndEachFailedRequestIsFlaggedAndReported() throws Exception {
        // /live answers 200 and /series answers 500. TestServer matches on the path only, so all
        // six requests below to /live?n=… get the 200 reply.
        server.answer("/live", 200, "[{\"name\":\"One\"}]").answer("/series", 500, "down");
        XCUpdateContents screen = attached(XCUpdateContents.class);
        // Sets the error tracker and a main-looper handler, as onCreate would.
        screen.sentry = new ErrorTracker(screen);
        screen.handler = new Handler(Looper.getMainLooper());
        // DelayedTask(screen, 0) checks whether content lists are still outstanding. If they are,
        // it posts itself again on screen.handler, and hasCallbacks proves that it did.
        DelayedTask check = new DelayedTask(screen, 0);
        check.run();
        assertTrue("waits while lists are outstanding", screen.handler.hasCallbacks(check));

        for (int i = 0; i < 6; i++) {
            // Sends one ApiRequest for each tag to the local server, then waits until all six
            // requests have been logged.
            new ApiRequest(screen, screen, XC_TAGS[i], server.url() + "/live?n=" + i);
        }
        AppRunner.waitFor(() -> server.requests.size() == 6);
        // The requests' hidden tags differ from the hidden actions the callback routes on, so
        // their replies are dropped; the callback's own routing, under its actions:
        screen.onSuccess("[{\"name\":\"One\"}]", "ScKit-68ef024ad12c0475ab1d44fadb925060");
        // The "News" reply goes to channel_categories, while the "One" reply above becomes the
        // channels row checked below.
        screen.onSuccess("[{\"name\":\"News\"}]", "ScKit-39e98ac21c5fed0d887c2708befb31f9");
        // The 500 error and the status-0 refusal set the two failed flags asserted true below, and
        // each logs one error under the XCUpdateContents tag.
        screen.onError(500, "down", "ScKit-08d0ca4e62cb01a8a6b9463dce1f6d6e");
        screen.onError(0, "refused", "ScKit-944f2d27d83cf80bba3d9939ba0a6828");
        // The replies are written to the database asynchronously, so the test polls until both
        // tables hold their row.
        AppRunner.waitFor(() -> rows("channels").size() == 1 && rows("channel_categories").size() == 1);

        assertEquals("One", rows("channels").get(0).getString("name"));
        assertTrue(screen.movieCategoriesFailed && screen.seriesFailed);
        assertFalse(screen.channelCategoriesFailed || screen.channelsFailed || screen.moviesFailed || screen.seriesCategoriesFailed);
        // No reply was routed to series or items, so both read as empty, whether their tables
        // exist or not.
        assertTrue(rows("series").isEmpty() && rows("items").isEmpty());
        // one report per failed request
        assertEquals(2, ShadowLog.getLogsForTag("XCUpdateContents").stream().filter(l -> l.type == Log.ERROR).count());
    }

    @Test
    public void ezServerSyncStoresTheServersListsThenCloses() throws Exception {
        // An EZServer reply with one category ("News"), two live entries and empty vod and series
        // arrays.
        JSONObject reply = new JSONObject().put("categories", new JSONArray().put(new JSONObject().put("name", "News")))
                .put("live", new JSONArray().put(new JSONObject().put("name", "A")).put(new JSONObject().put("name", "B")))
                .put("vod", new JSONArray()).put("series", new JSONArray());
        server.answer("/ez", 200, reply.toString());
        // A preference value "kept"; when the sync finishes, the same value must also appear under
        // another AppSettings key.
        prefs().edit().putString("ScKit-fa1beb8a4ff6785c84ad51aaf4868f14", "kept").commit();
        EZServerUpdateContents screen = ezScreen(server.url() + "/ez");

        // UpdateTask(screen, 0) runs the sync, and the screen finishes when the sync is done, so
        // the test waits for isFinishing.
        new UpdateTask(screen, 0).execute();
        AppRunner.waitFor(screen::isFinishing);

        assertEquals("GET /ez", server.requests.get(0));
        // The two live entries become two channel rows, and the category becomes the single
        // channel_categories row.
        assertEquals(2, rows("channels").size());
        assertEquals("News", rows("channel_categories").get(0).getString("name"));
        assertTrue(screen.updateFinished);
        // After the sync, this AppSettings int must read 0.
        assertEquals(0, AppSettings.getInstance().getInt("ScKit-5180008066c669709f6fa33c247ecb86feef38aea0c64cfe24c617eea5da70f7"));
        // no update job is scheduled, so the stored value is restored as the categories screen does
        assertEquals("kept", AppSettings.getStore().getString("ScKit-216c3974f610aa284f94407312b2cc90", null));
    }

    @Test
    public void ezServerSyncFailureShowsItsMessageAndRetryStartsAgain() throws Exception {
        server.answer("/ez", 500, "down");
        EZServerUpdateContents screen = ezScreen(server.url() + "/ez");

        new UpdateTask(screen, 0).execute();
        // On failure the button is enabled again, so that is the point the test waits for.
        AppRunner.waitFor(() -> screen.updateButton.isEnabled());

        // The status text shows the exception's toString, here an IOException with "HTTP 500" for
        // the 500 reply.
        assertEquals("java.io.IOException: HTTP 500", screen.statusText.getText().toString());
        assertEquals(app.getString(R.string.action_retry), screen.updateButton.getText().toString());
        assertFalse(screen.isFinishing());
        // The retry click finishes the screen and starts EZServerUpdateContents anew.
        screen.updateButton.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(EZServerUpdateContents.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The EZServer screen with its views, database and update address as onCreate sets them. */
    private EZServerUpdateContents ezScreen(String updateUrl) {
        // Sets up the views, the database helper and the update address, as onCreate would. The
        // button gets action 28, the action that restarts the screen, and stays disabled until the
        // sync ends.
        EZServerUpdateContents screen = attached(EZServerUpdateContents.class);
        screen.setContentView(R.layout.activity_update_contents);
        screen.statusText = screen.findViewById(R.id.statusText);
        screen.updateButton = screen.findViewById(R.id.updateButton);
        screen.updateButton.setOnClickListener(new actions.ButtonClickListener(screen, 28));
        screen.updateButton.setEnabled(false);
        screen.progressBar = screen.findViewById(R.id.progressBar);
        screen.appDatabaseHelper = new AppDatabaseHelper(screen);
        screen.updateUrl = updateUrl;
        return screen;
    }

    private static JSONObject otrEntry(String channel) throws Exception {
        JSONObject container = new JSONObject().put("ScKit-f7e7c1bebb10026e7b7576312cdfafd5", channel)
                .put("ScKit-612a6e2f7bcff51f72843366af479e82", "").put("ScKit-3511a7fed534cc39afd36c26e9a3d84f", new JSONArray().put("http://s/" + channel));
        JSONObject item = new JSONObject().put("ScKit-253b836b69aa74ef4c04d446ea136d75", channel)
                .put("ScKit-b0ea688bf69f4f1dfa7e20d26ff800e9", new JSONArray().put("Sport")).put("ScKit-bd03ae89cbb9da3e14b5670263928a0b", container);
        return new JSONObject().put("ScKit-96121de9ec142285f233792fea5ebb54", "T").put("ScKit-253b836b69aa74ef4c04d446ea136d75", "N")
                .put("ScKit-2074729efa00e1d206e55807edc3afc8", new JSONArray()).put("ScKit-944de86491cfaad437e9eb1dbc1032a9", new JSONArray().put(item))
                .put("ScKit-22f9faeab476bf21553d1ea970d7abfa", new JSONArray()).put("ScKit-65827ce0b5cbc082ea7e8dbcce1d6699", new JSONArray())
                .put("ScKit-58d7f3fe457d510e20eaa34bd971aab8", new JSONArray());
    }

    @Test
    public void otrUpdateSignsInAgainOn401ThenStoresEachParsedEntryOnce() throws Exception {
        // The sign-in reply holds "7" and the token "tok"; the content reply wraps two entries,
        // "a" and "b".
        String signedIn = new JSONObject().put("ScKit-c64be2257e48e09dac9249b240c77560", new JSONObject()
                .put("ScKit-3da90227ffb39423c43e8f7ceaec3a4f", "7").put("ScKit-cf478d26f41aec9493e958cc1d07bc2a", "tok")).toString();
        String contents = new JSONObject().put("ScKit-09237e8e9a071ef68f53074f043642e7", new JSONObject()
                .put("ScKit-611f0197bd70a31df9706ea643e8f189", new JSONArray().put(otrEntry("a")).put(otrEntry("b")))).toString();
        // the server refuses the content until the account has signed in (a POST)
        List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The reply depends on earlier requests, so the test runs its own HttpServer: each POST
        // gets 200 with the sign-in reply, and each GET gets 401 until some POST has been seen,
        // then 200 with the contents.
        HttpServer otr = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        otr.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod());
            boolean post = exchange.getRequestMethod().equals("POST");
            byte[] body = (post ? signedIn : contents).getBytes(StandardCharsets.UTF_8);
            // For example, GET then POST then GET gives 401, 200 and 200.
            exchange.sendResponseHeaders(post || requests.contains("POST") ? 200 : 401, body.length);
            exchange.getResponseBody().write(body);
            // Closing the exchange ends the response, since nothing else closes the output stream
            // here.
            exchange.close();
        });
        otr.start();
        try {
            // Saves the account under the mode the OTR screen looks up, pointing at this server's
            // /otr path.
            saveAccount("ScKit-dbf9aad4a1816e1346bb571f0bdc589a", "http://127.0.0.1:" + otr.getAddress().getPort() + "/otr");
            OTRUpdateContents screen = attached(OTRUpdateContents.class);
            // Sets the preferences, stores, cache writer and saved account, as onCreate would;
            // updateInfo is the account found for the mode through DialogHelpers.findSavedAccount.
            screen.prefs = prefs();
            screen.prefsEditor = screen.prefs.edit();
            screen.store = new AccountDatabase(screen, 0);
            screen.playlistStore = new AppDatabaseHelper(screen);
            screen.categoryStore = new AccountDatabase(screen, 1);
            screen.cacheWriter = new CacheWriter(screen, 2);
            screen.updateInfo = DialogHelpers.findSavedAccount("ScKit-f6b32861034cd4ba1341bb541cea35ca", "ScKit-dbf9aad4a1816e1346bb571f0bdc589a", screen.store);

            // Each reply comes back under its request's hidden tag, which differs from the hidden
            // tags the handlers route on; the test hands the 401 and the content to the handlers
            // under their own tags.
            screen.submitRequest();
            // The first request is the GET that receives 401.
            AppRunner.waitFor(() -> requests.size() == 1);
            // Passing the 401 to onRequestError makes the screen show an alert. Its positive
            // button sends the sign-in POST and then the content GET, so three requests in all.
            screen.onRequestError(401, "unauthorized", "ScKit-8d5fc27db332fbc664fb5b75be5acc30");
            AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppRunner.waitFor(() -> requests.size() == 3);
            // Passing the contents to onResponse stores both entries, so the test waits for two
            // channel rows.
            screen.onResponse(new org.json.JSONObject(contents), "ScKit-2c1fd3c5df283c19298815674a8e699c");
            AppRunner.waitFor(() -> rows("channels").size() == 2);
        } finally {
            otr.stop(0);
        }

        // The request log must be exactly GET, POST, GET.
        assertEquals(List.of("GET", "POST", "GET"), requests);
        // The token from the sign-in reply is stored encrypted in the preferences, and decrypting
        // it gives "tok".
        assertEquals("tok", Encrypt.decrypt(prefs().getString("ScKit-7aa80ecd1cc8fe344838d1a5d2a4e602fdc88de145a929aa96c22f9d2614c45d", null)));
        assertEquals("http://s/b", rows("channels").get(1).getString("ScKit-4c65de720db61f4fc6cbd3ab0b5aadf8"));
        // Both entries are in "Sport", so only one category row is stored.
        assertEquals(1, rows("channel_categories").size());
    }

    @Test
    public void updateButtonsOpenTheirScreenAnewAndMessageButtonsCloseTheirDialog() {
        XCUpdateContents xc = attached(XCUpdateContents.class);
        // ViewClickListener action 7 finishes the XC screen and starts it anew; ActionListener
        // action 6 restarts the OTR screen the same way.
        new listeners.ViewClickListener(xc, 7).onClick(null);
        assertTrue(xc.isFinishing());
        assertEquals(XCUpdateContents.class.getName(), shadowOf(xc).getNextStartedActivity().getComponent().getClassName());
        OTRUpdateContents otr = attached(OTRUpdateContents.class);
        new listeners.ActionListener(otr, 6).onClick(null);
        assertEquals(OTRUpdateContents.class.getName(), shadowOf(otr).getNextStartedActivity().getComponent().getClassName());

        // One dialog is shared by three listeners (actions 21, 18 and 19), and each one must
        // dismiss it, so the dialog is shown again before each check.
        AlertDialog dialog = new AlertDialog.Builder(xc).setMessage("m").show();
        new clicks.MessageDialogListener(21, xc, dialog).onClick(null);
        assertFalse(dialog.isShowing());
        dialog.show();
        new callbacks.DialogActionListener(18, otr, dialog).onClick(null);
        assertFalse(dialog.isShowing());
        dialog.show();
        new handlers.MessageDialogListener(19, attached(EZServerUpdateContents.class), dialog).onClick(null);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void m3uUpdateStoresThePlaylistsChannelsAndGroupsThenCloses() throws Exception {
        // Three entries test the parser: LF and CRLF line endings, an empty tvg-logo, a missing
        // tvg-logo, a radio attribute, and a name containing a comma. "Sport, Live" shows that
        // only the first comma after the attributes separates the name.
        server.answer("/list.m3u", 200, "#EXTM3U\n"
                + "#EXTINF:-1 tvg-logo=\"http://l/1.png\" group-title=\"News\",News One\nhttp://s/1\n"
                + "#EXTINF:-1 tvg-logo=\"\" group-title=\"News\",News Two\r\nhttp://s/2\r\n"
                + "#EXTINF:-1 group-title=\"Sport\" radio=\"true\",Sport, Live\nhttp://s/3\n");
        // The M3U screen finds its account under XC_MODE, so the playlist address is saved there.
        saveAccount(XC_MODE, server.url() + "/list.m3u");

        // This screen runs its full setup, and it finishes once the playlist is stored.
        M3UUpdateContents screen = Robolectric.buildActivity(M3UUpdateContents.class, new Intent(app, M3UUpdateContents.class)).setup().get();
        AppRunner.waitFor(screen::isFinishing);

        List<JSONObject> channels = rows("channels");
        assertEquals(3, channels.size());
        // The first row must match exactly: name, url, logo and category in that order, with
        // slashes escaped as org.json's toString writes them.
        assertEquals("{\"name\":\"News One\",\"url\":\"http:\\/\\/s\\/1\",\"logo\":\"http:\\/\\/l\\/1.png\",\"category\":\"News\"}", channels.get(0).toString());
        assertEquals("Sport, Live", channels.get(2).getString("name"));
        // The third entry has no tvg-logo attribute, so its logo is "". It is the only entry with
        // radio="true", so radio is set on it.
        assertEquals("", channels.get(2).getString("logo"));
        assertTrue(channels.get(2).getBoolean("radio"));
        // Two groups, News and Sport, are stored in the order they first appear.
        assertEquals(2, rows("channel_categories").size());
        assertEquals("Sport", rows("channel_categories").get(1).getString("name"));

        // the channel list, opened on a category, shows that group's channels
        new AccountDatabase(app, 0).save("ScKit-2c5d5a90eae6ae68c05b99ca51b48f68", "u", "p", "s");
        // Opens ChannelListActivity on the "News" category. channelGrid is static, and its adapter
        // fills in later, so the test polls until the grid shows the two News channels.
        Robolectric.buildActivity(ChannelListActivity.class, new Intent(app, ChannelListActivity.class)
                .putExtra(ChannelListTest.CATEGORY_EXTRA, "News")).setup();
        AppRunner.waitFor(() -> ChannelListActivity.channelGrid.getAdapter() != null && ChannelListActivity.channelGrid.getAdapter().getCount() == 2);
    }

    @Test
    public void m3uUpdateFailureSaysSoAndItsButtonStartsAgain() throws Exception {
        // TestServer has no answer for /missing.m3u, so it replies 404 and the download fails.
        saveAccount(XC_MODE, server.url() + "/missing.m3u");

        M3UUpdateContents screen = Robolectric.buildActivity(M3UUpdateContents.class, new Intent(app, M3UUpdateContents.class)).setup().get();
        AppRunner.waitFor(() -> screen.updateButton.isEnabled());

        // After the failure, the status shows unable_to_connect, the button reads try_again, and
        // clicking it starts M3UUpdateContents again.
        assertEquals(app.getString(R.string.unable_to_connect), screen.statusText.getText().toString());
        Button button = screen.updateButton;
        assertEquals(app.getString(R.string.try_again), button.getText().toString());
        button.performClick();
        assertEquals(M3UUpdateContents.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otrServiceRunsItsRequestOnAWorkerAfterItsDelay() {
        // create() and startCommand(0, 1) run onCreate and onStartCommand. After that, the static
        // relay holds a context, and the relay is stopped before the clock is advanced.
        ServiceController<OTRServices> controller = Robolectric.buildService(OTRServices.class).create().startCommand(0, 1);
        OTRServices service = controller.get();
        assertNotNull(OTRServices.relay.context);
        OTRServices.relay.stop();
        // At 19 s no worker thread exists yet. At 20 s the prefs and the worker thread are both
        // set, so the work starts after more than 19 s and no later than 20 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertNull(service.workerThread);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(service.prefs);
        assertNotNull(service.workerThread);
    }
}

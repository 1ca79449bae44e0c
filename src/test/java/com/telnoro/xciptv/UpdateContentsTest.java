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
import android.os.Looper;
import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLog;

import data.AdListener;
import data.AppDatabaseHelper;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class UpdateContentsTest {

    /** The job scheduler under each hidden name the update screens ask for it by. */
    private static final String[] JOB_SERVICE_NAMES = {"ScKit-bf3bca8b88c9aa328f3ca975b662d285",
            "ScKit-9014d050022ccd369f279d229cdf711a", "ScKit-f96ea16362f335a7b3641afdc9d2784a",
            "ScKit-3386269dd7066ceb43d85bfa0b84a2c6", "ScKit-5cdbd51f652c1bd95ae92adb07958813"};
    /** Modes under which XC/M3U, EZServer and OTR find their saved account. */
    private static final String XC_MODE = "ScKit-d8574940e4e9ccff2ed38d721a4d53da";
    private static final String EZ_MODE = "ScKit-5ee5e37c79a37f6683fdc85235e8eec0";
    private static final String OTR_MODE = "ScKit-dbf9aad4a1816e1346bb571f0bdc589a";

    private final Context app = RuntimeEnvironment.getApplication();
    private final TestServer server = startServer();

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

    private void saveAccount(String mode, String address) {
        new AdListener(app, 0).save(mode, Encrypt.encrypt("u"), Encrypt.encrypt("p"), Encrypt.encrypt(address));
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
    }

    private <T extends Activity> ActivityController<T> open(Class<T> screen) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, new Intent(app, screen));
        ShadowContextImpl base = Shadow.extract(controller.get().getBaseContext());
        for (String name : JOB_SERVICE_NAMES) {
            base.setSystemService(name, app.getSystemService(Context.JOB_SCHEDULER_SERVICE));
        }
        return controller.setup();
    }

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
    public void xtreamUpdateStoresEachListAndFlagsAndReportsEachFailedRequest() throws Exception {
        server.answer("/live", 200, "[{\"name\":\"One\"}]").answer("/series", 500, "down");
        saveAccount(XC_MODE, server.url() + "/live?");
        prefs().edit().putString("ScKit-f0fac6f5faa889797a25aa91dda2591b", "http://127.0.0.1:1/vod?")
                .putString("ScKit-13e0146f79d549064556bd6f36f80590", server.url() + "/series?").commit();

        XCUpdateContents screen = open(XCUpdateContents.class).get();
        AppRunner.waitFor(() -> screen.secondRequestFailed && screen.thirdRequestFailed && screen.fifthRequestFailed
                && screen.sixthRequestFailed && rows("channels").size() == 1 && rows("channel_categories").size() == 1);

        assertFalse(screen.updateButton.isEnabled());
        assertEquals(4, server.requests.size());
        assertTrue(server.requests.get(0).startsWith("GET /live?ScKit-cf5e17f70d91de17936e85121b5a3c0d009e6639f3881164b32b08355204dddeuScKit-0b64e61862f67737e86299fa64f7baa3p"));
        assertEquals("One", rows("channels").get(0).getString("name"));
        assertFalse(screen.firstRequestFailed || screen.fourthRequestFailed);
        assertTrue(rows("series").isEmpty() && rows("items").isEmpty());
        // one report per failed request: two refused connections, two server errors
        assertEquals(4, ShadowLog.getLogsForTag("XCUpdateContents").stream().filter(l -> l.type == Log.ERROR).count());
    }

    @Test
    public void ezServerSyncStoresTheServersListsThenCloses() throws Exception {
        JSONObject reply = new JSONObject().put("categories", new JSONArray().put(new JSONObject().put("name", "News")))
                .put("live", new JSONArray().put(new JSONObject().put("name", "A")).put(new JSONObject().put("name", "B")))
                .put("vod", new JSONArray()).put("series", new JSONArray());
        server.answer("/ez", 200, reply.toString());
        saveAccount(EZ_MODE, server.url() + "/ez?aScKit-dab0e454b0e13e8894bce9552c680129b");
        prefs().edit().putString("ScKit-fa1beb8a4ff6785c84ad51aaf4868f14", "kept").commit();

        EZServerUpdateContents screen = open(EZServerUpdateContents.class).get();
        AppRunner.waitFor(screen::isFinishing);

        assertTrue(server.requests.get(0).startsWith("GET /ez?aScKit-dab0e454b0e13e8894bce9552c680129b"));
        assertEquals(2, rows("channels").size());
        assertEquals("News", rows("channel_categories").get(0).getString("name"));
        assertTrue(screen.updateFinished);
        assertEquals(0, AppSettings.getInstance().getInt("ScKit-5180008066c669709f6fa33c247ecb86feef38aea0c64cfe24c617eea5da70f7"));
        // no update job is scheduled, so the stored value is restored as the categories screen does
        assertEquals("kept", AppSettings.getStore().getString("ScKit-216c3974f610aa284f94407312b2cc90", null));
    }

    @Test
    public void ezServerSyncFailureShowsItsMessageAndRetryStartsAgain() throws Exception {
        server.answer("/ez", 500, "down");
        saveAccount(EZ_MODE, server.url() + "/ez?ScKit-dab0e454b0e13e8894bce9552c680129b");

        EZServerUpdateContents screen = open(EZServerUpdateContents.class).get();
        AppRunner.waitFor(() -> screen.updateButton.isEnabled());

        assertEquals("java.io.IOException: HTTP 500", screen.statusText.getText().toString());
        assertEquals(app.getString(R.string.action_retry), screen.updateButton.getText().toString());
        assertEquals(0, AppSettings.getInstance().getInt("ScKit-5180008066c669709f6fa33c247ecb86feef38aea0c64cfe24c617eea5da70f7"));
        screen.updateButton.performClick();
        assertTrue(screen.isFinishing());
        assertEquals(EZServerUpdateContents.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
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
        String signedIn = new JSONObject().put("ScKit-c64be2257e48e09dac9249b240c77560", new JSONObject()
                .put("ScKit-3da90227ffb39423c43e8f7ceaec3a4f", "7").put("ScKit-cf478d26f41aec9493e958cc1d07bc2a", "tok")).toString();
        String contents = new JSONObject().put("ScKit-09237e8e9a071ef68f53074f043642e7", new JSONObject()
                .put("ScKit-611f0197bd70a31df9706ea643e8f189", new JSONArray().put(otrEntry("a")).put(otrEntry("b")))).toString();
        // the server refuses the content until the account has signed in (a POST)
        List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
        HttpServer otr = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        otr.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod());
            boolean post = exchange.getRequestMethod().equals("POST");
            byte[] body = (post ? signedIn : contents).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(post || requests.contains("POST") ? 200 : 401, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        otr.start();
        try {
            saveAccount(OTR_MODE, "http://127.0.0.1:" + otr.getAddress().getPort() + "/otr");
            open(OTRUpdateContents.class);
            AppRunner.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            AppRunner.waitFor(() -> rows("channels").size() == 2);
        } finally {
            otr.stop(0);
        }

        assertEquals(List.of("GET", "POST", "GET"), requests);
        assertEquals("tok", Encrypt.decrypt(prefs().getString("ScKit-7aa80ecd1cc8fe344838d1a5d2a4e602fdc88de145a929aa96c22f9d2614c45d", null)));
        assertEquals("http://s/b", rows("channels").get(1).getString("ScKit-4c65de720db61f4fc6cbd3ab0b5aadf8"));
        assertEquals(1, rows("channel_categories").size());
    }

    @Test
    public void m3uUpdateStoresThePlaylistsChannelsAndGroupsThenCloses() throws Exception {
        server.answer("/list.m3u", 200, "#EXTM3U\n"
                + "#EXTINF:-1 tvg-logo=\"http://l/1.png\" group-title=\"News\",News One\nhttp://s/1\n"
                + "#EXTINF:-1 tvg-logo=\"\" group-title=\"News\",News Two\r\nhttp://s/2\r\n"
                + "#EXTINF:-1 group-title=\"Sport\",Sport, Live\nhttp://s/3\n");
        saveAccount(XC_MODE, server.url() + "/list.m3u");

        M3UUpdateContents screen = open(M3UUpdateContents.class).get();
        AppRunner.waitFor(screen::isFinishing);

        List<JSONObject> channels = rows("channels");
        assertEquals(3, channels.size());
        assertEquals("{\"name\":\"News One\",\"url\":\"http:\\/\\/s\\/1\",\"logo\":\"http:\\/\\/l\\/1.png\",\"category\":\"News\"}", channels.get(0).toString());
        assertEquals("Sport, Live", channels.get(2).getString("name"));
        assertEquals("", channels.get(2).getString("logo"));
        assertEquals(2, rows("channel_categories").size());
        assertEquals("Sport", rows("channel_categories").get(1).getString("name"));
    }

    @Test
    public void m3uUpdateFailureSaysSoAndItsButtonStartsAgain() throws Exception {
        saveAccount(XC_MODE, server.url() + "/missing.m3u");

        M3UUpdateContents screen = open(M3UUpdateContents.class).get();
        AppRunner.waitFor(() -> screen.updateButton.isEnabled());

        assertEquals(app.getString(R.string.unable_to_connect), screen.statusText.getText().toString());
        Button button = screen.updateButton;
        assertEquals(app.getString(R.string.try_again), button.getText().toString());
        button.performClick();
        assertEquals(M3UUpdateContents.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otrServiceRunsItsRequestOnAWorkerAfterItsDelay() {
        ServiceController<OTRServices> controller = Robolectric.buildService(OTRServices.class).create().startCommand(0, 1);
        OTRServices service = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertNull(service.workerThread);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(service.prefs);
        assertNotNull(service.workerThread);
    }
}

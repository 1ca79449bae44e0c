/*
 * Robolectric tests for KeyRelayHandler, an HTTP handler that takes a command query parameter.
 * Before each test the handler gets the application context and starts on port 0, so a free port
 * is chosen and later read with getListeningPort. After each test it is stopped. `send()` issues
 * the request on a background thread and returns the status and body as strings. RecordingInput
 * replaces the platform's input injection so injected keys can be checked. The tests cover key
 * injection, relaying a command to a screen's local receiver while that screen's flag is on, a
 * query whose answer depends on the device type, and rejection of POST.
 */
package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;

import android.hardware.input.InputManagerGlobal;
import android.view.InputEvent;
import com.telnoro.xciptv.util.KeyRelayHandler;
import com.telnoro.xciptv.util.Methods;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputManagerGlobal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;

import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class KeyRelayHandlerTest {

    // The command parameter and command values, as the handler compares them.
    private static final String COMMAND = "ScKit-e53be86117dc1ca8d460bba39d4a9cea";
    private static final String LEFT = "ScKit-d5a77266b5cbfc7c5b33565beb244266";
    private static final String RELAY = "ScKit-b67e6c99f3a249124211057bef002c54";
    private static final String DEVICE_TYPE = "ScKit-02f3aba0f5c7db3cb918dfa9624eee1c";

    private final KeyRelayHandler handler = new KeyRelayHandler();

    /** The platform's input injection, recording the keys injected (the host delivers none). */
    @Implements(value = InputManagerGlobal.class, isInAndroidSdk = false)
    public static class RecordingInput extends ShadowInputManagerGlobal {
        /**
         * Static so the shadow instance and the test share it. A copy-on-write list lets it be
         * written on the server's thread while the test reads it.
         */
        static final List<Integer> keys = new CopyOnWriteArrayList<>();

        @Implementation
        protected boolean injectInputEvent(InputEvent event, int mode) {
            // Only key-down events are recorded, so a key injected as a down and up pair counts
            // once.
            if (event instanceof KeyEvent && ((KeyEvent) event).getAction() == KeyEvent.ACTION_DOWN) {
                keys.add(((KeyEvent) event).getKeyCode());
            }
            // Reports every injection as successful.
            return true;
        }
    }

    @Before
    public void startServer() throws Exception {
        // The context must be set before start, since the handler uses it while serving commands.
        handler.context = RuntimeEnvironment.getApplication();
        handler.start(0);
    }

    @After
    public void stopServer() {
        handler.stop();
    }

    /** Sends the request off the main thread and lets the main thread run until it is answered. */
    private String[] send(String method, String command) throws Exception {
        // The connection runs on the pool thread while waitFor keeps the main thread processing.
        // Blocking on the future directly would stop main-looper work while the request is open.
        CompletableFuture<String[]> reply = CompletableFuture.supplyAsync(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + handler.getListeningPort()
                        + "/?" + COMMAND + "=" + command).openConnection();
                connection.setRequestMethod(method);
                int status = connection.getResponseCode();
                // HttpURLConnection's getInputStream throws for an error status, so the body of a
                // 4xx or 5xx reply is read from the error stream.
                byte[] body = (status < 400 ? connection.getInputStream() : connection.getErrorStream()).readAllBytes();
                return new String[]{String.valueOf(status), new String(body, StandardCharsets.UTF_8)};
            } catch (Exception e) {
                // The lambda is a Supplier and cannot throw checked exceptions, so failures are
                // wrapped. get() then rethrows them as an ExecutionException.
                throw new IllegalStateException(e);
            }
        });
        AppRunner.waitFor(reply::isDone);
        return reply.get();
    }

    @Test
    @Config(shadows = RecordingInput.class)
    public void keyCommandIsInjected() throws Exception {
        // A GET of the left command answers 200, echoes the command, and injects exactly one
        // DPAD_LEFT key.
        String[] reply = send("GET", LEFT);

        assertEquals("200", reply[0]);
        assertEquals(LEFT, reply[1]);
        assertEquals(List.of(KeyEvent.KEYCODE_DPAD_LEFT), RecordingInput.keys);
    }

    @Test
    public void relayCommandReachesTheEnabledScreensReceiverAndQueriesAnswer() throws Exception {
        List<String> relayed = new ArrayList<>();
        // The open screen's flag and local receiver, as the screen sets them.
        String screenFlag = "ScKit-0da59e4f6d363f050bfffa3acee817113709747de8d5d3a0e13a0ec15117ead4667490ebe2f4053bce66ed27794e689e";
        // The relay reaches the screen only while this flag is on. It is switched off again below
        // so later tests start without it.
        AppSettings.getInstance().putBoolean(screenFlag, true);
        BroadcastReceiver screen = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                relayed.add(intent.getStringExtra("ScKit-dcaa16ab6a2cc92437e9a1a76a7cdd24"));
            }
        };
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication());
        broadcasts.registerReceiver(screen, new IntentFilter("ScKit-88b02028d853846f7d06fb9f521fc8043f5ccd363e17bdcaedba950416bb8f86"));

        assertEquals("200", send("GET", RELAY)[0]);
        // LocalBroadcastManager delivers through the main looper, so the receiver runs only after
        // the looper is idled.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(RELAY), relayed);
        broadcasts.unregisterReceiver(screen);
        AppSettings.getInstance().putBoolean(screenFlag, false);

        // The expected answer depends on whether Methods reports an emulator.
        String deviceType = Methods.isEmulatorDevice() ? "ScKit-e874d974e843927bfdd6c830785cd875" : "ScKit-c9efb693665cdf83b359b2260a6b460e";
        assertEquals(deviceType, send("GET", DEVICE_TYPE)[1]);
        // The same valid command sent over POST is refused with 404 and a fixed body.
        String[] post = send("POST", LEFT);
        assertEquals("404", post[0]);
        assertEquals("ScKit-63f13d136a47052563ac5d153a84a265d6d139eaf1a5c46104763acaaba454ab0e75bb453b27df27dcbb3b153096900f", post[1]);
    }
}

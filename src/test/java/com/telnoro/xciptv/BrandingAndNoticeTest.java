/*
 * Robolectric tests of smaller pieces. They cover the maintenance notice built from stored status
 * and intent extras, and images downloaded by Down appearing in the ads and background views. They
 * also cover a text view filled from preferences and ApiRequest's reply body or fallback. Network
 * cases run against a local TestServer and use AppRunner.waitFor until results arrive.
 */
package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnoro.xciptv.util.Config;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BrandingAndNoticeTest {

    @Test
    public void theNoticeShowsTheExpiryAndStatusAndItsButtonClosesIt() {
        // The two stored values that the notice's status line must begin and end with.
        RuntimeEnvironment.getApplication().getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE).edit()
                .putString("ScKit-769c73d22814812053a78f01d517e6bc", "Account").putString("ScKit-e25f80298f3fe254c3ea6f6b2f264c86", "Expired").commit();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MaintenanceActivity.class)
                .putExtra("ScKit-eebdf350dc32b5929188d351a60d8a66", "alice").putExtra("ScKit-056875d113f1a2e08b0dc5726870ac1c", "2026-01-31 10:00:00");
        MaintenanceActivity notice = Robolectric.buildActivity(MaintenanceActivity.class, start).setup().get();

        String info = ((TextView) notice.findViewById(R.id.info)).getText().toString();
        // The info line must begin with the user extra, contain the expiration label, and end with
        // the expiry extra rewritten as day-month-year and hours:minutes, with the seconds
        // dropped.
        assertTrue(info, info.startsWith("alice") && info.contains(notice.getString(R.string.expirationDate)) && info.endsWith("31-01-2026 10:00"));
        String status = ((TextView) notice.findViewById(R.id.status)).getText().toString();
        assertTrue(status, status.startsWith("Account") && status.endsWith("Expired"));
        notice.findViewById(R.id.close).performClick();
        assertTrue(notice.isFinishing());
    }

    @Test
    public void downloadedBrandingImagesShowInTheAdsAndBackgroundViews() throws Exception {
        // A tiny 4 by 3 bitmap encoded as PNG serves as the body for all three addresses.
        Bitmap image = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        try (TestServer server = new TestServer()) {
            server.answer("/logo.png", 200, png.toByteArray()).answer("/bg.png", 200, png.toByteArray()).answer("/ads.png", 200, png.toByteArray());
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            new Down(host, new String[]{server.url() + "/logo.png", server.url() + "/bg.png", server.url() + "/ads.png"}).execute();
            // First all three requests must reach the server; then the named cache file must exist
            // before the views are built.
            AppRunner.waitFor(() -> server.requests.size() == 3);
            AppRunner.waitFor(() -> new java.io.File(host.getCacheDir(), "ScKit-305f34453fb8cd9afd84fbce03884f44").exists());

            LinearLayout root = new LinearLayout(host);
            AdsView ads = new AdsView(host, null);
            BackgroundView background = new BackgroundView(host, null);
            root.addView(ads);
            root.addView(background);
            host.setContentView(root);
            // Runs pending main-thread work before the drawables are checked.
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            assertNotNull(ads.getDrawable());
            assertNotNull(background.getDrawable());
        }
    }

    @Test
    public void theLabelShowsItsStoredValue() {
        RuntimeEnvironment.getApplication().getSharedPreferences("ScKit-43e968800267684a8782152f1a8b8b94", Context.MODE_PRIVATE).edit()
                .putString("ScKit-00d74c6627306565bc90fc4782c798bd", "My TV").commit();
        // The view is built after the value is committed and is never given text, so it must read
        // the stored value itself.
        assertEquals("My TV", new SharedPreferencesTextView(RuntimeEnvironment.getApplication(), null).getText().toString());
    }

    @Test
    public void aSimpleRequestDeliversTheBodyOrItsFallback() throws Exception {
        try (TestServer server = new TestServer()) {
            server.answer("/ok", 200, "line one\nline two");
            AtomicReference<String> ok = new AtomicReference<>();
            AtomicReference<String> missing = new AtomicReference<>();
            AtomicReference<String> refused = new AtomicReference<>();
            // Three requests: a served path, a path given no answer, and a local port expected to
            // refuse the connection. Each callback keeps its reply.
            new ApiRequest().execute(server.url() + "/ok", ok::set);
            new ApiRequest().execute(server.url() + "/missing", missing::set);
            new ApiRequest().execute("http://127.0.0.1:9/", refused::set);
            AppRunner.waitFor(() -> ok.get() != null && missing.get() != null && refused.get() != null);
            // The body's lines are joined without their line breaks, so two lines become one
            // string; both failing requests give the same fallback reply.
            assertEquals("line oneline two", ok.get());
            assertEquals("ScKit-01e1839fad1ee155ced9f80592ab2fc0", missing.get());
            assertEquals("ScKit-01e1839fad1ee155ced9f80592ab2fc0", refused.get());
        }
    }
}

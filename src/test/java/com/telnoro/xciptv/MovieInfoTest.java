/*
 * Tests for the film details screen against a local TestServer. open saves an account "m1" whose
 * server is the TestServer and makes it current in AppSettings. It then launches MovieInfoActivity
 * with a title and the id 42 as extras, and the screen requests INFO_PATH. The first test feeds a
 * built reply and checks the text views, the poster download and the intent the details button
 * sends. The second answers 401 and checks that the screen signs in again and retries with the
 * credentials from the login reply.
 */
package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.telnoro.xciptv.encryption.Encrypt;

import data.AccountDatabase;

import java.io.ByteArrayOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.AppSettings;
import stringkit.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class MovieInfoTest {

    /**
     * Built from StringDecoder.decode pieces, the literal null and the id 42 that open passes. It
     * serves both as an answer key and as the text searched for in recorded request lines.
     */
    private static final String INFO_PATH = "/" + StringDecoder.decode("ScKit-6fbedf899607d94bf1080d70dcab1437244ef8500952c9e117a8936c781186aa", "ScKit-28250ffe99187324")
            + "null" + StringDecoder.decode("ScKit-9ee8d118f458be8a5d6098062fc030fe", "ScKit-6b85483c4456faa0") + "42";

    /**
     * Shorthand for StringDecoder.decode; every value must be paired with its own key, and a
     * different key gives a different string.
     */
    private static String k(String value, String key) {
        return StringDecoder.decode(value, key);
    }

    /**
     * The reply body nests the film object two levels deep. Its fields are image URLs on the given
     * server, the link the details button opens, two genres, two cast names, one director, a
     * title, a rating, an empty field and a timestamp string. Callers build it per run because the
     * server URL changes.
     */
    private static JSONObject info(String server, String link) throws Exception {
        JSONObject movie = new JSONObject()
                .put(k("ScKit-731aa616def69a97b449567a26aef1d6", "ScKit-2a2486fe049edd22"), server + "/backdrop.png")
                .put(k("ScKit-3258d59109af5b874f7f376dabc3d170", "ScKit-2a2486fe049edd22"), server + "/poster.png")
                .put(k("ScKit-e6e2e2dbde6e444ceccc06224cfe3566", "ScKit-2a2486fe049edd22"), link)
                .put(k("ScKit-a7f3c3d8ee4614c31bd6724127a0a52f", "ScKit-2a2486fe049edd22"), new JSONArray().put("Drama").put("War"))
                .put(k("ScKit-22424aec06a82fca586048c4742c3537", "ScKit-2a2486fe049edd22"), new JSONArray().put("Ann").put("Bob"))
                .put(k("ScKit-a7fea04aa434f38446d1647e1d45d4c0", "ScKit-14924b8d11a47bd8"), new JSONArray().put("Dee"))
                .put(k("ScKit-085b1dc7968229b8462f1ede2ea34fc5", "ScKit-6b85483c4456faa0"), "The Film")
                .put(k("ScKit-e2267445591ea3ce69e2d5b3cf5a4d9f", "ScKit-6b85483c4456faa0"), "7.5")
                .put(k("ScKit-16c69037d83b2da3f848b748f200f48a", "ScKit-6b85483c4456faa0"), "")
                .put(k("ScKit-84ee415b8af05da75420f87ebcacaa68", "ScKit-74afbdf9a0422720"), "1700000000");
        return new JSONObject().put(k("ScKit-e6d9b55e97d38c692a284b2da31ac3c0", "ScKit-2a2486fe049edd22"),
                new JSONObject().put(k("ScKit-08b4a4d4082f266d2261a4da4d1380cb", "ScKit-2a2486fe049edd22"), movie));
    }

    private static MovieInfoActivity open(TestServer server) {
        Context app = RuntimeEnvironment.getApplication();
        // Makes m1 the current account before the screen starts. The row's server URL ends in a
        // slash so request paths append to it. try-with-resources closes the database before the
        // activity opens it.
        AppSettings.getStore().put(k("ScKit-fd34beb263e50e09f6ebff1c8cbb1377", "ScKit-42fd60c12fd38512"), "m1");
        try (AccountDatabase accounts = new AccountDatabase(app, 0)) {
            accounts.save("m1", Encrypt.encrypt("user"), Encrypt.encrypt("pass"), Encrypt.encrypt(server.url() + "/"));
        }
        Intent intent = new Intent(app, MovieInfoActivity.class)
                .putExtra(k("ScKit-16ca071d1cf24491323b5948c0d013fe", "ScKit-42fd60c12fd38512"), "Film")
                .putExtra(k("ScKit-d748c06cc4983d6732185552565f6f4c", "ScKit-42fd60c12fd38512"), "42");
        // setup runs create, start and resume, so the screen has already begun its request when
        // this returns.
        return Robolectric.buildActivity(MovieInfoActivity.class, intent).setup().get();
    }

    @Test
    public void theFilmsDetailsAndPosterComeFromThePanelsReplyAndDetailsOpensItsLink() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4 by 6 PNG, so the poster download decodes into a bitmap.
        Bitmap.createBitmap(4, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        try (TestServer server = new TestServer()) {
            // answer returns the server, so calls chain. The trailer link is only compared as text
            // in the view intent, never fetched.
            server.answer(INFO_PATH, 200, info(server.url(), "http://127.0.0.1:1/trailer").toString())
                    .answer("/poster.png", 200, png.toByteArray());
            MovieInfoActivity film = open(server);
            // Waiting until film 42 was actually requested makes the direct onResponse call follow
            // the screen's own request.
            AppRunner.waitFor(() -> server.requests.stream().anyMatch(r -> r.contains(INFO_PATH)));
            // The request goes out under one hidden tag and the reply handler routes on another, so
            // the reply is handed over under the tag its handler expects.
            film.onResponse(info(server.url(), "http://127.0.0.1:1/trailer"), "ScKit-309eaecd0c1a057845e5bae9ce6dc378");
            assertEquals("The Film", film.titleView.getText().toString());

            assertEquals("7.5", film.ratingView.getText().toString());
            String separator = k("ScKit-ebdb71fc59f25107141f140fd6d594a4", "ScKit-14924b8d11a47bd8");
            // Cast names are joined by the separator in order, while the category view shows only
            // the first genre. No answer is set for the backdrop URL, and the backdrop keeps the
            // default drawable.
            assertEquals("Ann" + separator + "Bob", film.castView.getText().toString());
            assertEquals("Drama", film.categoryView.getText().toString());
            assertEquals("Dee", film.directorView.getText().toString());
            // The poster arrives asynchronously, so the test polls until a bitmap is set.
            AppRunner.waitFor(() -> film.posterImage.getDrawable() instanceof BitmapDrawable);
            assertEquals(R.drawable.ic_default_background, shadowOf(film.backdropImage.getDrawable()).getCreatedFromResId());

            assertEquals(View.VISIBLE, film.detailsButton.getVisibility());
            film.detailsButton.performClick();
            Intent view = shadowOf(film).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("http://127.0.0.1:1/trailer", view.getDataString());
        }
    }

    @Test
    public void a401SignsInAgainAndRetriesWithTheNewCredentials() throws Exception {
        try (TestServer server = new TestServer()) {
            // The sign-in path built from the stored "user" and "pass", which the screen calls
            // after the 401.
            String loginPath = "/" + k("ScKit-0916a3975bc6a568a9b894e19bb09a07aee732cdb2e451ef8106088f91ddab8b", "ScKit-f596c8789322d4cc")
                    + "user" + k("ScKit-744052f5756ea7db093924da70493357", "ScKit-f596c8789322d4cc") + "pass";
            JSONObject account = new JSONObject().put(k("ScKit-74268b77c14ca3b0dae1be4a2adab892", "ScKit-fa150d1171902b32"), new JSONObject()
                    .put(k("ScKit-f3f0dd3dba6cecb35f27cf1c961c58d6", "ScKit-fa150d1171902b32"), "user2")
                    .put(k("ScKit-f04bf762ef572701991e090a88171c69", "ScKit-fa150d1171902b32"), "pass2"));
            // INFO_PATH always answers 401, so seeing two or more info requests shows that at
            // least one retry followed the sign-in.
            server.answer(INFO_PATH, 401, "{}").answer(loginPath, 200, account.toString());

            MovieInfoActivity film = open(server);
            AppRunner.waitFor(() -> server.requests.stream().filter(r -> r.contains(INFO_PATH)).count() >= 2);

            assertTrue(server.requests.stream().anyMatch(r -> r.contains(loginPath)));
            // The screen's account now holds the new credentials from the login reply, stored
            // encrypted.
            assertEquals("user2", Encrypt.decrypt(film.account.username));
            assertEquals("pass2", Encrypt.decrypt(film.account.password));
        }
    }
}

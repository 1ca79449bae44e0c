/*
 * Robolectric tests of the two web screens: SportActivity loads its page from Config.SERVER_API
 * with JavaScript on, and OpenSourceLicenseActivity opens one fixed address. On back, the sport
 * screen steps back in the web view while the current page is a marked address on the API server;
 * otherwise, or when nothing has loaded, it finishes.
 */
package com.telnoro.xciptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.telnoro.xciptv.util.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    @Test
    public void sportPageLoadsFromTheApiServerAndBackClosesItOutsideTheMarkedPages() throws Exception {
        try (TestServer server = new TestServer()) {
            // The page address is built from this static value when the activity is created, so it
            // must be set first.
            Config.SERVER_API = server.url() + "/";
            SportActivity sport = Robolectric.buildActivity(SportActivity.class).setup().get();
            WebView web = sport.findViewById(R.id.webView);

            assertEquals(server.url() + "/ScKit-475ab8c04ab136b19e03cef035a9a704", shadowOf(web).getLastLoadedUrl());
            assertTrue(web.getSettings().getJavaScriptEnabled());

            sport.onBackPressed();
            assertTrue(sport.isFinishing());
        }
    }

    @Test
    public void backInsideAMarkedSportPageGoesBackInTheWebView() {
        SportActivity sport = Robolectric.buildActivity(SportActivity.class).setup().get();
        WebView web = sport.findViewById(R.id.webView);
        // the page follows a link to a marked address
        shadowOf(web).pushEntryToHistory(web.getUrl());
        shadowOf(web).pushEntryToHistory(Config.SERVER_API + "match/ScKit-b73ddd30590ff44b1912991c29d430f8");

        sport.onBackPressed();

        assertFalse(sport.isFinishing());
        // Exactly one goBack call shows that back stayed inside the web view.
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }

    @Test
    public void backBeforeAnyPageHasLoadedClosesTheSportPage() {
        SportActivity sport = Robolectric.buildActivity(SportActivity.class).setup().get();
        // A new WebView has no history, so the screen has no current page to check.
        sport.webView = new WebView(sport);

        sport.onBackPressed();

        assertTrue(sport.isFinishing());
    }

    @Test
    public void licencePageOpensItsFixedAddress() {
        OpenSourceLicenseActivity licences = Robolectric.buildActivity(OpenSourceLicenseActivity.class).setup().get();

        assertEquals("ScKit-42e7e00012f3c962a509d2e88155db42261fdb38c3602a822e2b4a757f77888fd264b8b6aa5c819cce69876bf748b551",
                shadowOf((WebView) licences.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}

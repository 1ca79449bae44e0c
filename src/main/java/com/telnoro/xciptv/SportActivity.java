/*
 * Loads a page built from Config.SERVER_API plus a decoded path into a transparent WebView with
 * JavaScript enabled. Back steps back inside the WebView while the current URL contains a decoded
 * marker, and otherwise closes the activity.
 */
package com.telnoro.xciptv;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import com.telnoro.xciptv.util.Config;

import stringkit.StringDecoder;

public class SportActivity extends Activity {
    public WebView webView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport);

        webView = findViewById(R.id.webView);
        webView.loadUrl(Config.SERVER_API + StringDecoder.decode("ScKit-475ab8c04ab136b19e03cef035a9a704", "ScKit-03a3bba3605691de"));
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // String.valueOf turns a null URL into the text "null", so the contains check below cannot
        // throw.
        String currentURL = String.valueOf(webView.getUrl());
        // The current URL is logged as both the tag and the message.
        Log.d(currentURL, currentURL);
        if (currentURL.contains(StringDecoder.decode("ScKit-b73ddd30590ff44b1912991c29d430f8", "ScKit-03a3bba3605691de"))) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

}

/*
 * Shows one fixed page in a WebView: onCreate inflates the layout, finds the web view and loads an
 * address produced by StringDecoder.decode at run time.
 */
package com.telnoro.xciptv;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import stringkit.StringDecoder;

public class OpenSourceLicenseActivity extends Activity {

    public WebView webView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_source_license);
        webView = findViewById(R.id.webview);
        // Loading starts once, on creation; nothing else is done with webView afterwards.
        webView.loadUrl(StringDecoder.decode("ScKit-42e7e00012f3c962a509d2e88155db42261fdb38c3602a822e2b4a757f77888fd264b8b6aa5c819cce69876bf748b551", "ScKit-d844a067af80e37d"));
    }

}

/*
 * Web view that loads one fixed page under the configured API base URL from each constructor. It
 * is transparent, hardware-layered and JavaScript-enabled, and starts a fade-in animation on
 * itself whenever a page finishes.
 */
package com.Jaltavel.web;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.Jaltavel.Config.MaxApi;

import stringkit.StringDecoder;

public class MaxViewAds extends WebView {

    private static final int SCROLL_DELAY = 100;
    /**
     * Built a single time at class initialization by joining the base URL and a decoded path.
     */
    private static final String DEFAULT_URL = MaxApi.mApiUrl + StringDecoder.decode("ScKit-7d89485b4280eedda804afd6162ff9fa","ScKit-71fef319b8cc6148");

    private Handler handler;
    private boolean isScrolling = false;

    public MaxViewAds(Context context) {
        super(context);
        init();
    }

    public MaxViewAds(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaxViewAds(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.TRANSPARENT);
        setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);

        Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        // Because the duration is zero, the alpha goes from zero to full in one step.
        fadeInAnimation.setDuration(0);

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                view.startAnimation(fadeInAnimation);
            }
        });

        // The client is already attached here, so the initial load's finish event fires the
        // animation.
        loadUrl(DEFAULT_URL);
    }
}

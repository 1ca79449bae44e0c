/*
 * Web view that loads a fixed page under the configured API base URL from its constructors and,
 * after each completed load, slowly scrolls downward until the content's bottom is visible. Each
 * step is a runnable on the handler field that moves one pixel and re-posts itself 100 ms later.
 * isScrolling prevents parallel loops from scrollToBottom, while stopScrolling cancels the pending
 * step and clears the flag so scrolling can begin again later.
 */
package com.Jaltavel.web;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.Jaltavel.Config.MaxApi;

import stringkit.StringDecoder;

public class MaxlojaMsgView extends WebView {

    private static final int SCROLL_DELAY = 100;
    /**
     * Computed once at class initialization from the base URL and a decoded path.
     */
    private static final String DEFAULT_URL = MaxApi.mApiUrl + StringDecoder.decode("ScKit-34869d97805ab6da3bcfe01b8cee4262","ScKit-43a2b911d9612059");

    private Handler handler;
    private boolean isScrolling = false;

    public MaxlojaMsgView(Context context) {
        super(context);
        init();
    }

    public MaxlojaMsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaxlojaMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Installed before the load starts so its finish callback also covers the initial page.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                scrollToBottom();
            }
        });
        setBackgroundColor(Color.TRANSPARENT);
        setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        loadUrl(DEFAULT_URL);

    }

    public void scrollToBottom() {
        if (!isScrolling) {
            // Creates a Handler tied to the calling thread's looper and stores it for
            // stopScrolling to cancel.
            handler = new Handler();
            isScrolling = true;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int currentPosition = getScrollY();
                    int height = getHeight();
                    // Content height is multiplied by the zoom scale and truncated to get view
                    // pixels. For example, scrollY 100, height 700 and 1000 scaled content leave
                    // 200 one-pixel steps, about 20 seconds.
                    int contentHeight = (int) (getContentHeight() * getScale());

                    if (currentPosition + height < contentHeight) {
                        scrollBy(0, 1);
                        handler.postDelayed(this, MaxlojaMsgView.SCROLL_DELAY);
                    } else {
                        // The bottom has been reached, so the flag is cleared to let the next load
                        // scroll again.
                        isScrolling = false;
                    }
                }
            }, MaxlojaMsgView.SCROLL_DELAY);
        }
    }

    public void stopScrolling() {
        if (isScrolling) {
            if (handler != null) {
                // A null token clears every pending callback and message on this handler, so the
                // self-reposting step stops.
                handler.removeCallbacksAndMessages(null);
            }
            isScrolling = false;
        }
    }
}

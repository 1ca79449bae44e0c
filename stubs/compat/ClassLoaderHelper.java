package compat;

import android.webkit.WebView;

/** Stands in for the shrunk AndroidX WebView glue lookup: the WebView provider's class loader. */
public final class ClassLoaderHelper {

    private ClassLoaderHelper() {}

    public static ClassLoader getWebViewClassLoader() {
        return WebView.getWebViewClassLoader();
    }
}

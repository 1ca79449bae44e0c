package com.telnoro.xciptv.util;

import android.app.Application;

/** The application object; screens reach the app's resources through {@link #instance}. */
public class OTRApp extends Application {

    public static OTRApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}

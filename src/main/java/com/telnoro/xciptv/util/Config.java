package com.telnoro.xciptv.util;

/** Build-time settings: the product flavour and the name of the app's preferences file. */
public final class Config {

    public static String flavor = "main";

    public static String BUNDLE_ID = "com.telnoro.xciptv";

    private Config() {}

    /** The app's key, sent hashed with panel requests. */
    public static String appKey = BUNDLE_ID;
}

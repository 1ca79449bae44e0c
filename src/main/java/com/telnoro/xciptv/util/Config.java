package com.telnoro.xciptv.util;

/** Build-time settings: the product flavour and the name of the app's preferences file. */
public final class Config {

    public static String flavor = "main";

    public static String BUNDLE_ID = "com.telnoro.xciptv";

    private Config() {}

    /** The app's mode and build variant; the screens compare them with their own values. */
    public static String APP_MODE = flavor;

    public static String variant = flavor;
}

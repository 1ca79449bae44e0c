package com.telnoro.xciptv.util;

/** Build-time settings: the product flavour and the name of the app's preferences file. */
public final class Config {

    public static String flavor = "main";

    public static String BUNDLE_ID = "com.telnoro.xciptv";

    /** The user agent the players send. */
    public static String DEFAULT_USER_AGENT = "Mozilla/5.0 (Linux; Android) AppleWebKit/537.36";

    public static String USER_AGENT = DEFAULT_USER_AGENT;

    private Config() {}

    /** Base address of the API server that serves the web pages (sport page). */
    public static String SERVER_API = "";

    /** Build variant and app mode that pick which menu tiles and account buttons show. */
    public static String appVariant = flavor;

    public static String appMode = flavor;

    /** Set when the stored premium flag is on. */
    public static boolean b_premium = false;

    public static String playerType = "";

    public static boolean remoteEnabled = false;

    /** The app's key, sent hashed with panel requests. */
    public static String appKey = BUNDLE_ID;

    /** Name of the app-version parameter the background service sends. */
    public static String PARAM_KEY = "version_code";
}

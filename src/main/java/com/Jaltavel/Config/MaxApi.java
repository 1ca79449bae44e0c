package com.Jaltavel.Config;

/** The web panel's base address, which the panel views add their page paths to. */
public final class MaxApi {

    public static String mApiUrl;

    private MaxApi() {}
}

package com.telnoro.xciptv.util;

/** Receives the outcome of a text request, tagged with the tag the request was made with. */
public interface ActivityCallbacks {

    void onError(int code, String message, String tag);

    void onSuccess(String body, String tag);
}

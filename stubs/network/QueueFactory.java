package network;

import android.content.Context;

import http.HttpQueue;

/** Stands in for the shrunk HTTP library's queue factory. */
public final class QueueFactory {

    private QueueFactory() {}

    public static HttpQueue create(Context context, Object stack) {
        return new HttpQueue();
    }
}

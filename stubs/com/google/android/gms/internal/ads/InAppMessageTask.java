package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;

/** Stands in for the ads SDK's message fetch: it fetches nothing and queues the empty message. */
public final class InAppMessageTask {

    public final LinkedBlockingQueue<InAppMessage> results = new LinkedBlockingQueue<>();

    public InAppMessageTask(Context context, String a, String b) {
        results.offer(emptyMessage());
    }

    public static InAppMessage emptyMessage() {
        return new InAppMessage();
    }
}

package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;

/** Stands in for the ads SDK's message fetch: it fetches nothing and queues the empty message. */
public final class ju {

    public final Object C = new LinkedBlockingQueue<V3_2>();

    public ju(Context context, String a, String b) {
        ((LinkedBlockingQueue<V3_2>) C).offer(b());
    }

    public static V3_2 b() {
        return new V3_2();
    }
}

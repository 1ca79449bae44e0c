package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import L2.f_2;
import L2.g_2;

/**
 * Stands in for the ads SDK's banner view (its shrunk member names: b load, c pause, d resume,
 * a destroy). It is an empty view that loads and shows no ad.
 */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(g_2 size) {}

    public void setAdUnitId(String unitId) {}

    public void b(f_2 request) {}

    public void c() {}

    public void d() {}

    public void a() {}
}

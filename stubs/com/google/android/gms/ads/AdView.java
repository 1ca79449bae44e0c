package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stands in for the ads SDK's banner view. It is an empty view that loads and shows no ad. */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {}

    public void setAdUnitId(String unitId) {}

    public void loadAd(AdRequest request) {}

    public void pause() {}

    public void resume() {}

    public void destroy() {}
}

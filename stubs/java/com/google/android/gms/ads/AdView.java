// Stand-in for the ads SDK's banner view (its served builds need AndroidX). There is no ad
// server: no ad ever fills, so the view stays empty and takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void loadAd(AdRequest request) {
        setVisibility(GONE);
    }

    public void resume() {
    }

    public void destroy() {
        setVisibility(GONE);
    }
}

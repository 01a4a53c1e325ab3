// Stand-in for the Google Mobile Ads SDK's banner view. There is no ad server here, so a load never
// fills and the view stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Checks no ad size or unit ID, unlike the SDK's loadAd.
     */
    public void loadAd(AdRequest request) {
    }
}

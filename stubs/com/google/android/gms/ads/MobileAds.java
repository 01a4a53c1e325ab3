// Stand-in for the Google Mobile Ads SDK (play-services-ads), which the registries here serve only
// in part (play-services-ads-api is missing). There is no ad server here: initialising completes
// at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }
}

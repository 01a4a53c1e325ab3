// Stand-in for the Google Mobile Ads SDK (play-services-ads), which the registries here serve only
// in part (play-services-ads-api is missing). There is no ad server here: initialising completes
// at once, and is logged.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        Log.i("MobileAds", "initialized");
        // The listener runs on the caller's thread before initialize returns.
        listener.onInitializationComplete(new InitializationStatus());
    }
}

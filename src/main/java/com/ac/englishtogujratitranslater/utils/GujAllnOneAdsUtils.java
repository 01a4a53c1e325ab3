/*
 * Wraps the Mobile Ads SDK for one activity. init starts the SDK, loadAdInto fills a container
 * with a banner, and the preload and show pairs fetch and display two separate interstitials. A
 * preload call must come first: the matching show call does nothing until the load callback has
 * stored an ad. After showing it, the show call starts loading the next one.
 */
package com.ac.englishtogujratitranslater.utils;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.ump.UserMessagingPlatform;

import common.AppLog;

/**
 * Banner and interstitial ads of the screens. Loaded interstitials are kept in static fields, so
 * a new instance, as the drawer makes for each tap, shows what an earlier one loaded. Nothing is
 * initialised or loaded while the user's consent does not allow ads.
 */
public class GujAllnOneAdsUtils {
    private static final String TAG = "GujAllnOneAdsUtils";
    private static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    private static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
    private static final String SECONDARY_INTERSTITIAL_ID = "ca-app-pub-3940256099942544/8691691433";

    /**
     * These are shared by all instances and activities. Null means that nothing has loaded yet or
     * that the last ad has been shown. Only the load callbacks set them, and only the show methods
     * clear them.
     */
    private static InterstitialAd interstitial, secondaryInterstitial;

    private final Activity activity;

    public GujAllnOneAdsUtils(Activity activity) {
        this.activity = activity;
    }

    public void init() {
        if (!canRequestAds()) return;
        MobileAds.initialize(activity, status -> AppLog.info(TAG, "ads initialized"));
    }

    /** Puts a banner ad view into the container and asks it to load. */
    public void loadAdInto(FrameLayout container) {
        if (!canRequestAds()) return;
        AdView adView = new AdView(activity);
        adView.setAdUnitId(BANNER_ID);
        // Old views are removed first, so calling this again swaps the banner instead of adding a
        // second one.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadExitAd(FrameLayout container) {
        // The exit banner uses the same banner unit and container handling as any other banner.
        loadAdInto(container);
    }

    public void preloadAds() {
        loadInterstitial(INTERSTITIAL_ID, false);
    }

    public void preloadExtraAds() {
        loadInterstitial(SECONDARY_INTERSTITIAL_ID, true);
    }

    /** Shows the loaded interstitial, if any; each one shows once, then the next is loaded. */
    public void showInterstitial() {
        if (interstitial != null) {
            interstitial.show(activity);
            // Cleared right after showing because an interstitial object can be shown only once.
            // The preload refills the field when its callback arrives.
            interstitial = null;
            preloadAds();
        }
    }

    public void showSecondaryInterstitial() {
        if (secondaryInterstitial != null) {
            secondaryInterstitial.show(activity);
            secondaryInterstitial = null;
            preloadExtraAds();
        }
    }

    private boolean canRequestAds() {
        // Reads the consent state that the User Messaging Platform last stored. Every entry point
        // checks it, so a change in consent applies to the next load.
        return UserMessagingPlatform.getConsentInformation(activity).canRequestAds();
    }

    private void loadInterstitial(String adUnitId, boolean secondary) {
        if (!canRequestAds()) return;
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The flag picks which static field gets the ad, so the two slots never overwrite
                // each other.
                if (secondary) {
                    secondaryInterstitial = ad;
                } else {
                    interstitial = ad;
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // On failure the field keeps its old value, normally null, and the matching show
                // call then does nothing. Nothing here tries the load again.
                AppLog.info(TAG, "interstitial not loaded: " + error.getMessage());
            }
        });
    }
}

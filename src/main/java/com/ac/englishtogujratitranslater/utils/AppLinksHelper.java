/*
 * Holds one activity so that callers can start the share, rate and more-apps actions without
 * passing it each time. Each method forwards to the ShareHelper static method of the same name.
 */
package com.ac.englishtogujratitranslater.utils;

import android.app.Activity;

/** The share, rate and more-apps links for one activity; ShareHelper does the work. */
public class AppLinksHelper {
    private final Activity activity;

    public AppLinksHelper(Activity activity) {
        this.activity = activity;
    }

    public void shareApp() {
        ShareHelper.shareApp(activity);
    }

    public void rateApp() {
        ShareHelper.rateApp(activity);
    }

    public void moreApps() {
        ShareHelper.moreApps(activity);
    }
}

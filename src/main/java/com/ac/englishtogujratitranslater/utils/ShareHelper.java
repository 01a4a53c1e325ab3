/*
 * Builds and starts the intents for sharing and rating: a text-share chooser, a view of the app's
 * store page that falls back to a web link, and a view of the more-apps page. The running app's
 * package name fills in the store id, so the links follow the application id.
 */
package com.ac.englishtogujratitranslater.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

/**
 * Share, rate and more-apps links of this app's store pages.
 */
public class ShareHelper {
    /** Placeholder for the publisher's store page; the code names no publisher. */
    static final String MORE_APPS_LINK = "https://store.example/publisher-apps.html";
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

    public static void shareApp(Activity activity) {
        shareText(activity, "Learn English words with their Gujarati meaning: "
                + STORE_PAGE + activity.getPackageName());
    }

    /**
     * Wrapping the intent in a chooser makes the system ask each time instead of using a default
     * share target.
     */
    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "Share via"));
    }

    /**
     * Tries the market scheme first, which opens a store app if one is installed. When nothing
     * handles it, startActivity throws ActivityNotFoundException, and the same page then opens as
     * a web link.
     */
    public static void rateApp(Activity activity) {
        String id = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(STORE_PAGE + id)));
        }
    }

    public static void moreApps(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MORE_APPS_LINK)));
    }
}

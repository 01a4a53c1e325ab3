/*
 * Runs once when the process starts, before any activity, so the rate counter is ready for every
 * screen.
 */
package com.ac.englishtogujratitranslater;

import android.app.Application;

import common.RatePrefs;

/**
 * Starts what the screens need before the first one opens: the rate counter's preferences.
 */
public class GujratiApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before any screen reads or writes the rate count, because RatePrefs keeps the
        // handle set here.
        RatePrefs.init(this);
    }
}

/*
 * Gives static access to one private preferences file. init stores the handle, and getInt and
 * setInt read and write through it.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The launch counter of the rate prompt, kept in SharedPreferences so that it lasts from one
 * launch to the next. The Application class calls init before any screen opens.
 */
public class RatePrefs {
    public static final String RATE_KEY = "rate_count";
    public static int rateCount;

    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("rate_prefs", Context.MODE_PRIVATE);
    }

    public static int getInt(String key) {
        // A key that was never written reads as 0, so a fresh install starts the count at zero.
        return prefs.getInt(key, 0);
    }

    public static void setInt(String key, int value) {
        // apply writes to disk in the background, but a getInt right after it already sees the new
        // value in memory.
        prefs.edit().putInt(key, value).apply();
    }
}

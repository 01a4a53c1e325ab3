/*
 * A thin wrapper over the platform log: debug writes at debug level and info at info level, both
 * under the caller's tag.
 */
package common;

import android.util.Log;

public class AppLog {
    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }
}

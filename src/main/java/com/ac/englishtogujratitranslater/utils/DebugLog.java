/*
 * Writes a message to the debug log under the fixed tag DebugLog.
 */
package com.ac.englishtogujratitranslater.utils;

import android.util.Log;

public class DebugLog {
    public static void log(String message) {
        Log.d("DebugLog", message);
    }
}

/*
 * Stand-in for the base library com.jd.appbase (its utils.LogUtils), written from the module's
 * calls; the library itself is not served.
 */
package com.jd.appbase.utils;

import android.util.Log;

/** Logcat with (tag, message). */
public class LogUtils {

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}

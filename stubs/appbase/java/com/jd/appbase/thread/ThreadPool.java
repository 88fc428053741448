/*
 * Stand-in for the base library com.jd.appbase (its thread.ThreadPool), written from the module's
 * calls; the library itself is not served.
 */
package com.jd.appbase.thread;

import android.os.Handler;
import android.os.Looper;

public class ThreadPool {

    /** Runs the task on the main (UI) thread after delayMillis. */
    public static void postOnUiDelayed(Runnable task, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(task, delayMillis);
    }
}

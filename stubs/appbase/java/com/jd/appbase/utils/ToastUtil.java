/*
 * Stand-in for the base library com.jd.appbase (its utils.ToastUtil), written from the module's
 * calls; the library itself is not served.
 */
package com.jd.appbase.utils;

import android.widget.Toast;

import com.jd.appbase.app.BaseApplication;

/** Toasts on the application context; the text is shown as given, an empty one too. */
public class ToastUtil {

    public static void show(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    /** duration: Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). */
    public static void show(String msg, int duration) {
        Toast.makeText(BaseApplication.getInstance(), msg, duration).show();
    }
}

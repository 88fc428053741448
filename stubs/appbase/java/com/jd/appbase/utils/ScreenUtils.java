/*
 * Stand-in for the base library com.jd.appbase (its utils.ScreenUtils), written from the module's
 * calls; the library itself is not served.
 */
package com.jd.appbase.utils;

import android.content.res.Resources;

import com.jd.appbase.app.BaseApplication;

/** Screen sizes in pixels, from the application's display. */
public class ScreenUtils {

    public static int getScreenWidth() {
        return BaseApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return BaseApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    /** The system status bar height, 0 when the system does not say. */
    public static int getStatusBarHeight() {
        Resources resources = BaseApplication.getInstance().getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}

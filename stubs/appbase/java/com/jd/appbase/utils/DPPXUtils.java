/*
 * Stand-in for the base library com.jd.appbase (its utils.DPPXUtils), written from the module's
 * calls; the library itself is not served.
 */
package com.jd.appbase.utils;

import android.content.Context;

public class DPPXUtils {

    /** dp to whole pixels on the context's display, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

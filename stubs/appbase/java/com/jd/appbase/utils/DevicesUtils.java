/*
 * Stand-in for the base library com.jd.appbase (its utils.DevicesUtils), written from the module's
 * calls; the library itself is not served.
 */
package com.jd.appbase.utils;

import android.os.Build;

import java.util.Locale;

/** What kind of device this is: the scanner (PDA) makers, by manufacturer or brand. */
public class DevicesUtils {

    private static boolean madeBy(String maker) {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
        return manufacturer.contains(maker) || brand.contains(maker);
    }

    public static boolean isIDataPda() {
        return madeBy("idata");
    }

    public static boolean isUrovoPda() {
        return madeBy("urovo");
    }

    public static boolean isSeuicPda() {
        return madeBy("seuic");
    }

    public static boolean isNewlandPda() {
        return madeBy("newland");
    }

    /** Android 6.0 (M) or later. */
    public static boolean marshmallowDevices() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}

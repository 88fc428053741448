/*
 * Stand-in for the base library com.jd.appbase (its utils.SharePreferencesUtils), written from the
 * module's calls; the library itself is not served.
 */
package com.jd.appbase.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The base library's settings, one private preferences file. Argument orders are the callers':
 * (key, context[, default]) for strings and ints, (key, default, context) for booleans and
 * (key, value, context) for writes.
 */
public class SharePreferencesUtils {

    private static final String PREFERENCES_NAME = "appbase_config";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /** A missing key reads as "". */
    public static String readStrConfig(String key, Context context) {
        return readStrConfig(key, context, "");
    }

    public static String readStrConfig(String key, Context context, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void writeStrConfig(String key, String value, Context context) {
        preferences(context).edit().putString(key, value).commit();
    }

    public static int readIntConfig(String key, Context context, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }

    public static boolean readBooleanConfig(String key, boolean defaultValue, Context context) {
        return preferences(context).getBoolean(key, defaultValue);
    }

    public static void writeBooleanConfig(String key, boolean value, Context context) {
        preferences(context).edit().putBoolean(key, value).commit();
    }

    public static void removeConfig(String key, Context context) {
        preferences(context).edit().remove(key).commit();
    }
}

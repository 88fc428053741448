/*
 * Typed static helpers that read, write and remove single values in one app-private
 * SharedPreferences file, which is looked up afresh from the application context on every call.
 * Every write goes through edit() and then commit(), so the value is on disk before the method
 * returns. Every read falls back to the caller's default when the key is absent, or to a fixed
 * default in the one-argument overloads.
 */
package com.rallevex.scaffold.manage.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jd.appbase.app.BaseApplication;

/**
 * @Description common SharedPercence
 */

public class SpUtils {

    /**
     * Name of the only preferences file used here; renaming it would leave values stored under the
     * old name unreachable.
     */
    private static final String MPREFERNAME = "FlutterSharedPreferences";

    /**
     * SharedPreferences throws ClassCastException if the key holds a value of another type, so
     * each key must be read with the same type it was written with.
     */
    public static int readIntConfig(String key, int defaultValue) {
        return getSharedPreferences().getInt(key, defaultValue);
    }

    public static void writeIntConfig(String key, int value) {
        // commit() writes synchronously on the calling thread; its boolean result is not returned
        // to the caller.
        getSharedPreferences().edit().putInt(key, value).commit();
    }

    public static void writeStrConfig(String key, String value) {
        getSharedPreferences().edit().putString(key, value).commit();
    }

    public static void writeBooleanConfig(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).commit();
    }

    public static Long readLongConfig(String key, long defaultValue) {
        return getSharedPreferences().getLong(key, defaultValue);
    }

    public static void writeLongConfig(String key, long value) {
        getSharedPreferences().edit().putLong(key, value).commit();
    }

    public static String readStrConfig(String key, String defaultValue) {
        return getSharedPreferences().getString(key, defaultValue);
    }

    public static String readStrConfig(String key) {
        // A missing key yields the empty string rather than null.
        return getSharedPreferences().getString(key, "");
    }

    public static boolean readBooleanConfig(String key, boolean defaultValue) {
        return getSharedPreferences().getBoolean(key, defaultValue);
    }

    /**
     * The file is resolved through BaseApplication's singleton, so the application instance must
     * exist before any method here runs.
     */
    private static SharedPreferences getSharedPreferences() {
        Context context = BaseApplication.getInstance().getApplicationContext();
        return context.getSharedPreferences(MPREFERNAME, Context.MODE_PRIVATE);
    }

    public static void writeFloatConfig(String key, float value) {
        getSharedPreferences().edit().putFloat(key, value).commit();
    }

    public static float readFloatConfig(String key) {
        // This overload returns 0.6f, not 0, when the key is absent.
        return getSharedPreferences().getFloat(key, 0.6f);
    }

    public static float readFloatConfig(String key,float defaultValue) {
        return getSharedPreferences().getFloat(key, defaultValue);
    }

    public static void removeConfig(String key) {
        getSharedPreferences().edit().remove(key).commit();
    }
}

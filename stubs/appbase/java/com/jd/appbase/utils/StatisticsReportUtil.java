/*
 * Stand-in for the base library com.jd.appbase (its utils.StatisticsReportUtil), written from the
 * module's calls; the library itself is not served.
 */
package com.jd.appbase.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.jd.appbase.app.BaseApplication;

import java.util.UUID;

/** Facts about the app and the device that requests carry. Never null: "" when unknown. */
public class StatisticsReportUtil {

    private static final String KEY_DEVICE_UUID = "key_appbase_device_uuid";

    /** The app's versionName. */
    public static String getSoftwareVersionName() {
        BaseApplication app = BaseApplication.getInstance();
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The version as the gateway gets it (appVersion): the same versionName. */
    public static String getSoftwareVersionNameForGateWay() {
        return getSoftwareVersionName();
    }

    public static String getdeviceModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    /** Screen size in pixels, "width*height". */
    public static String getscreen() {
        DisplayMetrics dm = BaseApplication.getInstance().getResources().getDisplayMetrics();
        return dm.widthPixels + "*" + dm.heightPixels;
    }

    /** This install's device id: made once (random UUID) and kept in the settings. */
    public static String getUUID() {
        BaseApplication app = BaseApplication.getInstance();
        String uuid = SharePreferencesUtils.readStrConfig(KEY_DEVICE_UUID, app);
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SharePreferencesUtils.writeStrConfig(KEY_DEVICE_UUID, uuid, app);
        }
        return uuid;
    }
}

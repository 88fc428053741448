/*
 * Converts between dp, sp and pixels and reports screen, status-bar and resource values, all
 * through the application singleton. Screen width and height, density, density dpi and status-bar
 * height live in static fields that start at zero. Each is filled on the first call that finds it
 * still zero, so a failed read that leaves zero is retried on the next call. Once non-zero, a
 * value is never re-read, so later display changes do not reach it.
 */
package com.rallevex.scaffold.manage.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

import com.jd.appbase.app.BaseApplication;
import com.jd.appbase.utils.DevicesUtils;

public class UiUtil {
    /**
     * Zero marks the density as not yet read; getDensity compares against it.
     */
    private static final float VALUE_DENSITY_NO_INIT = 0;
    private static float sDensity;
    private static int sDensityDpi;
    private static int sScreenWidth;
    private static int sScreenHeight;
    private static int sStatusBarHeight;


    /**
     * One metrics read fills both the width and the height cache, so a later getScreenHeightPixels
     * call reuses it. If the display is null, the fresh, unfilled DisplayMetrics values are
     * stored.
     */
    public static int getScreenWidthPixels() {
        if (sScreenWidth == 0) {
            DisplayMetrics metric = new DisplayMetrics();
            WindowManager manager = (WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
            if (manager != null) {
                Display display = manager.getDefaultDisplay();
                if (display != null) {
                    display.getMetrics(metric);
                }
                sScreenWidth = metric.widthPixels;
                sScreenHeight = metric.heightPixels;
            }
        }
        return sScreenWidth;
    }

    public static int getScreenHeightPixels() {
        if (sScreenHeight == 0) {
            DisplayMetrics metric = new DisplayMetrics();
            WindowManager manager = (WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
            if (manager != null) {
                Display display = manager.getDefaultDisplay();
                if (display != null) {
                    display.getMetrics(metric);
                }
                sScreenWidth = metric.widthPixels;
                sScreenHeight = metric.heightPixels;
            }
        }
        return sScreenHeight;
    }

    public static int getStatusBarHeight() {
        if (sStatusBarHeight == 0) {
            // Looks up the platform's own status_bar_height dimen; if the id is not found, the
            // height stays 0 and the lookup repeats on the next call.
            int resourceId = BaseApplication.getInstance().getResources().getIdentifier(
                    "status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                sStatusBarHeight = BaseApplication.getInstance().getResources()
                        .getDimensionPixelSize(resourceId);
            }
        }
        return sStatusBarHeight;
    }

    /**
     * 将px值转换为dip或dp值，保证尺寸大小不变
     *
     * @param pxValue px值
     */
    public static int pxToDip(int pxValue) {
        // Adding 0.5 before truncating rounds to the nearest whole number: 301 px at density 2.0
        // gives 150.5 + 0.5 = 151.
        return (int) (pxValue / getDensity() + 0.5f);
    }

    /**
     * 查字号PX值转换
     *
     * @param spValue sp值（按DisplayMetrics类中属性density换算）
     */
    public static int spToPx(float spValue) {
        // Scales by density only, not the user's font scale, so sp is treated like dp: 14 sp at
        // density 3.0 gives 42.5, truncated to 42.
        return (int) (spValue * getDensity() + 0.5f);
    }

    public static float dipFloatToPx(float dip) {
        // No rounding; the fractional pixel is kept.
        return dip * getDensity();
    }

    public static int dipToPx(int dip) {
        return (int) (dip * getDensity() + 0.5f);
    }

    public static float dipToPxFloat(int dip) {
        // The 0.5 rounding offset is added but the float is kept: 3 dp at density 1.5 gives 5.0.
        return dip * getDensity() + 0.5f;
    }

    public static float getDensity() {
        if (sDensity == VALUE_DENSITY_NO_INIT) {
            DisplayMetrics metric = new DisplayMetrics();
            WindowManager manager = (WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
            if (manager != null) {
                Display display = manager.getDefaultDisplay();
                if (display != null) {
                    display.getMetrics(metric);
                }
                sDensity = metric.density;
            }
        }
        return sDensity;
    }

    public static int getDensityDpi() {
        // The value is cached after the first non-zero read.
        if (sDensityDpi == 0) {
            DisplayMetrics metric = new DisplayMetrics();
            WindowManager manager = (WindowManager) BaseApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
            manager.getDefaultDisplay().getMetrics(metric);
            sDensityDpi = metric.densityDpi;
        }
        return sDensityDpi;
    }

    public static int getColor(@ColorRes int id) {
        Resources resources = BaseApplication.getInstance().getResources();
        if (resources == null) {
            return 0;
        }
        // When DevicesUtils.marshmallowDevices() is true, the two-argument getColor is used with a
        // null theme; otherwise the one-argument form is used. A null Resources yields 0.
        if (DevicesUtils.marshmallowDevices()) {
            return resources.getColor(id, null);
        } else {
            return resources.getColor(id);
        }
    }

    /**
     * 获取applicationContext中的dimen值
     *
     * @param resources dimen资源id
     */
    public static int getDimen(@DimenRes int resources) {
        Resources res = BaseApplication.getInstance().getResources();
        if (res == null) {
            return 0;
        }

        // getDimensionPixelSize rounds to whole pixels and returns at least 1 px for a non-zero
        // dimension; a null Resources yields 0.
        return res.getDimensionPixelSize(resources);
    }

    /**
     * 获取当前屏幕大小
     */
    public static Point getScreenSize(Context context) {
        // Uses the caller's context instead of the singleton and returns null when there is no
        // window manager or display, so callers must check the result.
        WindowManager manager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        Display display = manager != null ? manager.getDefaultDisplay() : null;
        if (display != null) {
            Point point = new Point();
            display.getSize(point);
            return point;
        }
        return null;
    }
}

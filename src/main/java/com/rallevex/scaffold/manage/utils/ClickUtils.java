/*
 * Debounces taps with one static timestamp shared by every caller.
 */
package com.rallevex.scaffold.manage.utils;

public class ClickUtils {
    // 需要防止点击时间
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * 是否正常点击
     *
     * @return
     */
    public static boolean isNormalClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // The time is stored even when a click is rejected, so taps every 800 ms keep failing
        // after the first one.
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }
}

/*
 * Regex checks for an 11-digit mobile number and for a signed decimal number; empty input fails
 * both checks.
 */
package com.rallevex.scaffold.manage.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class NumberCheckUtils {

    /**
     * 功能：检测当前输入的手机号格式是否正确
     *
     * @param strPhone
     * @return
     */
    public static boolean checkIsPhone(String strPhone) {
        if (TextUtils.isEmpty(strPhone)) {
            return false;
        }
        // Eleven digits, starting with 1 and then a digit from 3 to 9: "13812345678" matches and
        // "12812345678" does not.
        String regex = "^(1[3-9]\\d{9}$)";
        return Pattern.compile(regex).matcher(strPhone).matches();
    }

    /**
     * 功能：检测输入内容是否是数字
     *
     * @param str
     * @return
     */
    public static boolean checkIsInteger(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Accepts an optional minus sign, digits and an optional fraction, so "-3.5" and "42" pass
        // while "3." and ".5" fail.
        String regex = "^(\\-?)\\d+(\\.\\d+)?$";
        return Pattern.compile(regex).matcher(str).matches();
    }

}

/*
 * Converts money amounts between fen, which are hundredths, and yuan strings. The Long fen2Yuan
 * builds a comma-grouped string by hand, while the String overloads divide by 100 with BigDecimal
 * and add no grouping. yuan2Fen goes the other way, either by shifting the decimal point in the
 * text or by multiplying by 100.
 */
package com.rallevex.scaffold.manage.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 描述：金额工具类，主要用于金额单位转换
 * 例如fen2Yuan将 1234567 转换成 12,345.67
 */
public class AmountUtil {

    /**
     * Accepts an optional minus sign followed by at least one digit, so "12.5", "" and "+3" are
     * rejected.
     */
    public final static String CURRENCY_FEN_REGEX = "-?[0-9]+";

    /**
     * 将分为单位的转换为元 （除100）
     *
     * @param amount
     * @return 金额格式：12,345.67
     * @throws Exception
     */
    public static String fen2Yuan(Long amount) throws Exception {
        // A null amount throws NullPointerException here, before the format check.
        if (!amount.toString().matches(CURRENCY_FEN_REGEX)) {
            throw new Exception("金额格式有误");
        }
        String amString = amount.toString();
        String subStr = amString;
        int symbol = 0;
        //处理负数，现将符号去掉
        if (amString.charAt(0) == '-') {
            subStr = amString.substring(1);
            symbol = 1;
        }
        StringBuffer sbSource = new StringBuffer();
        //补0
        if (subStr.length() == 1) {
            sbSource.append("0.0").append(subStr);
        } else if (subStr.length() == 2) {
            sbSource.append("0.").append(subStr);
        } else {
            // Digits are grouped in threes by walking subStr from the right, adding commas, and
            // then reversing. For 1234567, subStr is "12345", the loop builds "543,21", reversing
            // gives "12,345", and the last two digits add ".67". The result is "12,345.67".
            // Shorter values are padded instead: 5 gives "0.05", 42 gives "0.42" and -5 gives
            // "-0.05".
            subStr = subStr.substring(0, subStr.length() - 2);
            for (int i = 1; i <= subStr.length(); i++) {
                if ((i - 1) % 3 == 0 && i != 1) {
                    sbSource.append(",");
                }
                sbSource.append(subStr.substring(subStr.length() - i, subStr.length() - i + 1));
            }
            sbSource.reverse().append(".").append(amString.substring(amString.length() - 2));
        }
        //如果负数，则加上负号
        if (symbol == 1) {
            return "-" + sbSource.toString();
        } else {
            return sbSource.toString();
        }
    }

    /**
     * 将分为单位的转换为元 （除100）
     *
     * @param amount
     * @return
     * @throws Exception
     */
    public static String fen2Yuan(String amount) throws Exception {
        if (!amount.matches(CURRENCY_FEN_REGEX)) {
            throw new Exception("金额格式有误");
        }
        // BigDecimal keeps only the decimals the quotient needs: "1234" gives "12.34", "150" gives
        // "1.5" and "100" gives "1". A digit string too long for a long throws
        // NumberFormatException.
        return BigDecimal.valueOf(Long.valueOf(amount)).divide(new BigDecimal(100)).toString();
    }

    public static String fen2Yuan(String amount, int scale) throws Exception {
        if (!amount.matches(CURRENCY_FEN_REGEX)) {
            throw new Exception("金额格式有误");
        }
        // Setting the scale first raises the minimum number of decimals, because exact division
        // keeps the dividend's scale when it can. ("123", 3) gives "1.230", while ("123", 0) still
        // gives "1.23" because the quotient needs two places.
        return BigDecimal.valueOf(Long.valueOf(amount)).setScale(scale, BigDecimal.ROUND_UNNECESSARY).divide(new BigDecimal(100)).toString();
    }

    public static String yuan2Fen(Long amount) {
        // Multiplies by 100 without changing the scale, so 12 gives "1200".
        return BigDecimal.valueOf(amount).multiply(new BigDecimal(100)).toString();
    }

    public static String yuan2Fen(String amount) {
        // Empty input returns "0.00" rather than a digits-only cent string.
        if (TextUtils.isEmpty(amount)) {
            return "0.00";
        }
        // The $ and ￥ signs and thousands commas are removed before the decimal point is located.
        amount = amount.replaceAll("[$￥,]", "");
        Integer indexOfDecimalPoint = amount.indexOf(".");
        String amountInCents = "";
        // Counts the point plus the digits after it; this is used only when a point exists.
        int decimalsLength = amount.length() - indexOfDecimalPoint;
        if (indexOfDecimalPoint == -1) {
            amountInCents = amount + "00";
        } else {
            // Extra decimal digits are cut, not rounded: "12.345" keeps "12.34" and gives "1234".
            // "12.3" gets one zero and gives "1230"; "12." gets two and gives "1200", the same as
            // "12".
            if (decimalsLength >= 3) {
                amountInCents = amount.substring(0, indexOfDecimalPoint + 3).replace(".", "");
            } else if (decimalsLength == 2) {
                amountInCents = amount.substring(0, indexOfDecimalPoint + 2).replace(".", "") + "0";
            } else {
                amountInCents = amount.substring(0, indexOfDecimalPoint + 1).replace(".", "") + "00";
            }
        }
        // Parsing drops leading zeros, so "0.05" becomes "005" and then "5". Text such as "abc"
        // becomes "abc00" and throws NumberFormatException.
        return Long.toString(Long.parseLong(amountInCents));
    }

}

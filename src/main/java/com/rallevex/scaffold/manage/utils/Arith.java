/*
 * Does decimal arithmetic on doubles and numeric strings through BigDecimal and returns doubles or
 * strings. Double inputs pass through Double.toString, so their shortest decimal form is used
 * instead of their exact binary value. Several string overloads give zero for empty text. mul,
 * mul1000, div1000 and round round half up, while div uses the mode the caller passes.
 */
package com.rallevex.scaffold.manage.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

public class Arith {
    //默认除法运算保留位数
    private static final int DEF_DIV_SCALE = 6;

    /**
     * Private, so the class is used only through its static methods.
     */
    private Arith() {
    }

    /**
     * 功能描述：提供（相对）精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add(double v1, double v2) {
        // Going through Double.toString makes add(0.1, 0.2) return 0.3 instead of
        // 0.30000000000000004.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }

    /**
     * 功能描述：提供（相对）精确的加法运算。
     *
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double add(String v1, String v2) {
        BigDecimal b1, b2;
        // If either argument is empty the result is 0.0, not the other value, so add("5", "")
        // gives 0.0. Non-numeric text throws NumberFormatException.
        if (!TextUtils.isEmpty(v1) && !TextUtils.isEmpty(v2)) {
            b1 = new BigDecimal(v1);
            b2 = new BigDecimal(v2);
        } else {
            return 0.0;
        }
        return b1.add(b2).doubleValue();
    }

    /**
     * 功能描述：提供（相对）精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double sub(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 功能描述：提供（相对）精确的减法运算。
     *
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */
    public static double sub(String v1, String v2) {
        BigDecimal b1, b2;
        // Each empty side counts as zero on its own, so sub("", "2") gives -2.0.
        if (!TextUtils.isEmpty(v1)) {
            b1 = new BigDecimal(v1);
        } else {
            b1 = BigDecimal.ZERO;
        }
        if (!TextUtils.isEmpty(v2)) {
            b2 = new BigDecimal(v2);
        } else {
            b2 = BigDecimal.ZERO;
        }
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 功能描述：提供（相对）精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // The product is rounded half up to two decimals: mul(1.005, 1.0) gives 1.01, and
        // mul(0.333, 3.0) gives 1.0.
        return b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    //乘以1000后取整，解析失败返回0
    public static int mul1000(String v1) {
        // Any failure, including null or non-numeric input, returns 0. The product is rounded to
        // two decimals and intValue then drops the fraction. "1.2345" becomes 1234.50 and so 1234,
        // while "1.2349996" becomes 1234.9996, which rounds to 1235.00 and so 1235.
        try {
            BigDecimal b1 = new BigDecimal(v1.trim());
            BigDecimal b2 = new BigDecimal("1000");
            return b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP).intValue();
        } catch (Exception e) {
            return 0;
        }
    }

    //乘以1000后取整
    public static int mul1000(BigDecimal v1) {
        // Same arithmetic as the String version but without the catch, so a null argument throws.
        BigDecimal b2 = new BigDecimal("1000");
        return v1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP).intValue();
    }

    //除以1000，保留三位小数
    public static String div1000(String v1) {
        // Empty input returns "0.000"; otherwise the quotient is rounded half up to three
        // decimals, so "1234" gives "1.234" and "5" gives "0.005". Non-numeric text throws.
        if (TextUtils.isEmpty(v1)) {
            return "0.000";
        }
        BigDecimal b1 = new BigDecimal(v1.trim());
        BigDecimal b2 = new BigDecimal("1000");
        return b1.divide(b2, 3, BigDecimal.ROUND_HALF_UP).toString();
    }

    //除以1000，保留三位小数
    public static String div1000(int v1) {
        // An int divided by 1000 always fits in three decimals, so no rounding happens here; 1500
        // gives "1.500".
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal("1000");
        return b1.divide(b2, 3, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * 功能描述：提供（相对）精确的乘法运算。
     *
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */
    public static double mul(String v1, String v2) {
        BigDecimal b1, b2;
        // Empty sides count as zero, giving 0.0, and the product is rounded half up to two
        // decimals like mul(double, double).
        if (!TextUtils.isEmpty(v1)) {
            b1 = new BigDecimal(v1);
        } else {
            b1 = new BigDecimal("0");
        }
        if (!TextUtils.isEmpty(v2)) {
            b2 = new BigDecimal(v2);
        } else {
            b2 = new BigDecimal("0");
        }
        return b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 功能描述：提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指定精度，按round指定的舍入模式舍入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示需要精确到小数点以后几位。
     * @param round 舍入模式，例如 BigDecimal.ROUND_HALF_UP
     * @return 两个参数的商
     */
    public static double div(double v1, double v2, int scale, int round) {
        // round takes one of the BigDecimal.ROUND_* constants, so div(10, 3, 2,
        // BigDecimal.ROUND_HALF_UP) gives 3.33. A zero divisor makes BigDecimal throw
        // ArithmeticException.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, round).doubleValue();
    }

    /**
     * 功能描述：提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指定精度，按round指定的舍入模式舍入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示需要精确到小数点以后几位。
     * @param round 舍入模式，例如 BigDecimal.ROUND_HALF_UP
     * @return 两个参数的商
     */
    public static double div(String v1, String v2, int scale, int round) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // There is no empty check here, so empty or null strings throw, unlike in sub and mul.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, scale, round).doubleValue();
    }

    /**
     * 功能描述：提供精确的小数位四舍五入处理。
     *
     * @param v     需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // Dividing by one at the requested scale does the rounding. round(2.345, 2) gives 2.35
        // because Double.toString yields "2.345", not the binary value just below it.
        BigDecimal b = new BigDecimal(Double.toString(v));
        BigDecimal one = new BigDecimal("1");
        return b.divide(one, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}

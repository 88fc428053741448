package com.rallevex.scaffold.manage.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Lets through only amounts in yuan: digits with at most one point and two decimals, not above
 * maxValue. Input that would break this is dropped.
 */
public class MoneyInputFilter implements InputFilter {
    private static final Pattern MONEY = Pattern.compile("^\\d*(\\.\\d{0,2})?$");
    private final double maxValue;

    public MoneyInputFilter(double maxValue) {
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!MONEY.matcher(result).matches()) {
            return "";
        }
        if (!".".equals(result) && Double.parseDouble(result) > maxValue) {
            return "";
        }
        return null;
    }
}

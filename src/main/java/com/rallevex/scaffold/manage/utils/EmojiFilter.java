package com.rallevex.scaffold.manage.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects input holding surrogate or other-symbol characters (emoji) and keeps the text within
 * maxLength characters, cutting what is typed beyond it.
 */
public class EmojiFilter implements InputFilter {
    private final int maxLength;

    public EmojiFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int index = start; index < end; index++) {
            int type = Character.getType(source.charAt(index));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        int keep = maxLength - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            return "";
        }
        if (keep >= end - start) {
            return null;
        }
        return source.subSequence(start, start + keep);
    }
}

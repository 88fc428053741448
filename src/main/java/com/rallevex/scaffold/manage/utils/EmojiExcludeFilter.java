/*
 * Input filter for text fields that rejects an edit outright when it contains a surrogate or
 * OTHER_SYMBOL character.
 */
package com.rallevex.scaffold.manage.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 过滤含代理字符或其他符号（如表情）的输入
 */
public class EmojiExcludeFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int index = start; index < end; index++) {
            int type = Character.getType(source.charAt(index));
            // One such character drops the whole inserted range, so pasting "ab" plus an emoji
            // inserts nothing. Returning null keeps the source as typed.
            if (type == Character.SURROGATE|| type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    }
}

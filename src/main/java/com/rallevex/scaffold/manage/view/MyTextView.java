/*
 * A TextView that colors each non-overlapping occurrence of a substring. setSpecifiedTextsColor
 * first collects match positions in the full string, then wraps each match in a foreground color
 * span and sets the result as the text.
 */
package com.rallevex.scaffold.manage.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class MyTextView extends TextView {
    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpecifiedTextsColor(String allStr, String subStr, int color) {
        List<Integer> indexs = new ArrayList<>();
        int length = subStr.length();

        //第一步：找到需要变色的字符串所在位置
        String rest = allStr;
        int index = 0;
        int indexOf;
        // Each search runs on the remaining tail, and adding index converts back to a position in
        // allStr: "abab" with "ab" finds 0 and then 2. "aaa" with "aa" finds only 0, because a
        // match cannot overlap one before it. An empty subStr records one zero-length match at 0
        // and then stops because length is 0.
        do {
            indexOf = rest.indexOf(subStr);
            if (indexOf != -1) {
                indexOf += index;
                indexs.add(indexOf);
                index = indexOf + length;
                rest = allStr.substring(index);
            }
        } while (indexOf != -1 && length > 0);

        //第二步：将需要变色的地方改过颜色
        SpannableStringBuilder builder = new SpannableStringBuilder(allStr);
        // EXCLUSIVE_EXCLUSIVE keeps text typed at a span's edges uncolored.
        for (Integer start : indexs) {
            builder.setSpan(new ForegroundColorSpan(color), start, start + length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        setText(builder);
    }


}

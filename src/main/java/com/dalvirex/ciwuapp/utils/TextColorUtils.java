/*
 * Builds the favourite-success message with the COLORED phrase shown in an accent colour.
 */
package com.dalvirex.ciwuapp.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class TextColorUtils {
    private static final String TEXT = "收藏成功，可在“我的喜欢”中查看";
    private static final String COLORED = "我的喜欢";

    /**
     * Message of the favourite-success popup, with the place to find it coloured.
     */
    public static CharSequence changTextColor() {
        SpannableString span = new SpannableString(TEXT);
        // The start is found at run time, so TEXT and COLORED can be edited together; COLORED must
        // stay inside TEXT, since indexOf would give -1 and setSpan would throw.
        int start = TEXT.indexOf(COLORED);
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4081")), start, start + COLORED.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}

/*
 * Colors every occurrence of a keyword in a string by adding a foreground color span over each
 * match.
 */
package com.calrorio.read.utils;

import android.support.annotation.ColorInt;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public class SpanStringUtil {

    //文字中所有的关键词改为color颜色
    public static CharSequence updateTextColor(String text, @ColorInt int color, String keyword) {
        SpannableString span = new SpannableString(text);
        // An empty keyword is skipped, since a zero-length match would never advance the search.
        if (!TextUtils.isEmpty(keyword)) {
            // The search resumes after the end of each match, so matches never overlap: "aaa" with
            // keyword "aa" colors only the first two characters.
            for (int i = text.indexOf(keyword); i >= 0; i = text.indexOf(keyword, i + keyword.length())) {
                span.setSpan(new ForegroundColorSpan(color), i, i + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return span;
    }
}

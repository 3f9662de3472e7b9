/*
 * getColoredText lays one colour span over the whole text and a second over the first match of
 * highlight. highlightText and createSpannable only pass their arguments straight to it, so all
 * three give the same result.
 */
package com.quasanex.app.huov7.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

public class StringUtil {

    /** The whole text in otherColorRes, its first occurrence of highlight in highlightColorRes. */
    public static SpannableStringBuilder getColoredText(Context context, String highlight, int highlightColorRes,
                                                        int otherColorRes, String text) {
        // A null text is treated as an empty string.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, otherColorRes)), 0,
                builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Matching is exact and case-sensitive, and only the first occurrence counts. Highlight
        // "ab" in "xabab" colours indices 1 to 3 only. A null or empty highlight, or no match,
        // leaves start at -1, so only the base colour is applied.
        int start = TextUtils.isEmpty(highlight) ? -1 : builder.toString().indexOf(highlight);
        if (start >= 0) {
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, highlightColorRes)), start,
                    start + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Same result as getColoredText for the same arguments.
     */
    public static SpannableStringBuilder highlightText(Context context, String highlight, int highlightColorRes,
                                                       int otherColorRes, String text) {
        return getColoredText(context, highlight, highlightColorRes, otherColorRes, text);
    }

    public static SpannableStringBuilder createSpannable(Context context, String highlight, int highlightColorRes,
                                                         int otherColorRes, String text) {
        return getColoredText(context, highlight, highlightColorRes, otherColorRes, text);
    }
}

/*
 * Builds styled text for TextViews: fromHtml parses HTML into a Spanned using the call that fits
 * the running API level, and composeColorfulText joins two strings, each painted wholly in its own
 * color.
 */
package com.telnolin.erwang.utils;

import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class TextHelper {
    public static Spanned fromHtml(String htmlText) {
        // From Android N onward, legacy mode keeps the behaviour of the one-argument call used on
        // older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(htmlText);
        }
    }

    /**
     * For ("Total: ", gray, "5", red), the result reads Total: 5, with its first seven characters
     * gray and the last one red.
     */
    public static SpannableStringBuilder composeColorfulText(String str1, int color1, String str2, int color2) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString ss1 = new SpannableString(str1);
        ss1.setSpan(new ForegroundColorSpan(color1), 0, ss1.length(), 0);
        builder.append(ss1);

        SpannableString ss2 = new SpannableString(str2);
        ss2.setSpan(new ForegroundColorSpan(color2), 0, ss2.length(), 0);
        builder.append(ss2);
        return builder;
    }
}

/*
 * Restricts text input to a money amount. It allows only digits and dots, at most one dot, no
 * leading dot, only a dot after a lone leading 0, at most two digits after the dot, and a value no
 * larger than Integer.MAX_VALUE. Returning the replaced part of dest rejects an edit, while
 * returning the source text accepts it.
 */
package com.telnolin.erwang.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {
    private static final int POINTER_LENGTH = 2;
    private static final String POINTER = ".";
    private static final int MAX_VALUE = Integer.MAX_VALUE;
    private static final String ZERO = "0";

    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        // Deletions arrive with an empty source, so returning "" lets them go through.
        if (TextUtils.isEmpty(sourceText))
            return "";
        Matcher matcher = mPattern.matcher(source);
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                // Compares the text of source, whatever CharSequence type it is.
                if (POINTER.equals(sourceText)) { //只允许输入一个小数点
                    return "";
                }
                int index = destText.indexOf(POINTER);
                // Counts from the dot to the end of the edit range. For example, dest "12.34" with
                // the cursor at 5 gives 5 - 2 = 3, and the digit is rejected. Typing at 4 in
                // "12.3" gives 2 and is allowed. Edits before the dot give a negative count and
                // pass.
                int length = dend - index;
                if (length > POINTER_LENGTH) {
                    return dest.subSequence(dstart, dend);
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source) && TextUtils.isEmpty(destText)) {
                    //第一个不允许输入小数点
                    return "";
                }
                // With dest exactly "0", typing 5 is rejected so "05" cannot form, while typing
                // "." gives "0.".
                if (ZERO.equals(destText) && !POINTER.equals(sourceText)) {
                    //以0开始只允许输入小数点
                    return "";
                }
            }
        }
        // Checks the text the edit would produce, with source placed at the edit range.
        try {
            // For example, pasting "1.2.3" into empty text gets past the regex but fails to parse,
            // so it is rejected. "3000000000" parses but exceeds 2147483647, so it is rejected
            // too.
            if (Double.parseDouble(destText.substring(0, dstart) + sourceText + destText.substring(dend)) > MAX_VALUE) {
                return dest.subSequence(dstart, dend);
            }
        } catch (NumberFormatException e) {
            return dest.subSequence(dstart, dend);
        }
        // Returns the new text, which replaces the edited range.
        return sourceText;
    }
}

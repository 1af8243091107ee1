/*
 * Strips every whitespace and backspace character from a string, so "a b" becomes "ab", and null
 * gives "".
 */
package com.telnolin.erwang.utils;

public class StrUtils {

    /**
     * 去掉字符串中的所有空白字符
     *
     * @param str 包含空白字符的字符串
     * @return 去掉空白字符后的字符串
     */
    public static String replaceBlank(String str) {
        if (str != null) {
            return str.replaceAll("[\r\t\n\b\\s]*", "");
        }
        return "";
    }
}

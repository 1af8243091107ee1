package com.telnolin.erwang.utils;

/**
 * Input checks by regular expression.
 */
public class RegexUtil {
    /** An account: 4 to 16 letters, digits or underscores. */
    public static boolean checkUsername(String username) {
        return username != null && username.matches("^\\w{4,16}$");
    }

    /** A positive amount with one or two decimals, e.g. 12.5 or 0.25. */
    public static boolean checkReproveDecimals(String str) {
        return str != null && str.matches("^(0|[1-9]\\d*)\\.\\d{1,2}$") && Double.parseDouble(str) > 0;
    }

    /** A positive whole number without leading zeros. */
    public static boolean checkReproveDigit(String str) {
        return str != null && str.matches("^[1-9]\\d*$");
    }
}

/*
 * Holds four string key constants, and the private constructor keeps the holder from being
 * instantiated.
 */
package com.telnolin.erwang.utils;

public class SF {
    public static final String ACCID = "accid";
    public static final String ACCPWD = "accpwd";
    public static final String PHONE = "phone";
    public static final String VERCODE = "vercode";

    private SF() {
    }
}

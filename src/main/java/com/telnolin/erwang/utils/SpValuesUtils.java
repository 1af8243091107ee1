/*
 * Reads the department id string from the preferences held by AccountPrefs, giving "" when it is
 * absent.
 */
package com.telnolin.erwang.utils;

public class SpValuesUtils {

    /**
     * 获取部门ID
     * @return
     */
    public static String getDepartMentID() {
        return AccountPrefs.getPref().getString("account_depart_id", "");
    }
}

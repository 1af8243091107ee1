package com.telnolin.erwang.network.Response;

/**
 * A to-do entry: code picks the screen, num is the count shown.
 */
public class DbsyEntryObj {
    private String code;
    private String title;
    private String describe;
    private int num;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public int getNum() {
        return num;
    }
}

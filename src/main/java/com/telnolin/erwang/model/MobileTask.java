/*
 * Public-field holder with unfinished and total int counts plus a long date; no logic.
 */
package com.telnolin.erwang.model;

/**
 * 移库复核.
 */
public class MobileTask {
    public String serial;
    public String foursName;
    public String mobilePhone;
    public String reviewerName;
    public int unfinishCount;
    public int totalCount;
    public long date;
}

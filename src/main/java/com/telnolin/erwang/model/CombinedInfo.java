/*
 * Public-field holder for a combine record: names, status text and a long date.
 */
package com.telnolin.erwang.model;

/**
 * 合并信息.
 */
public class CombinedInfo {
    public String bankName;
    public String fourSName;
    public String name;
    public String status;
    public long combineDate;
}

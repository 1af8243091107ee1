/*
 * Public-field holder for one party's id, name, address, contact details, bank count and connect
 * date.
 */
package com.telnolin.erwang.model;

public class ErwangInfo {
    public String id;
    public String name;
    public String address;
    public String contactName;
    public String contactMobile;
    public int bankCount;
    public long connectDate;
}

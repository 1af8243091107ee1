/*
 * Three public string fields, with time kept as text; no behaviour.
 */
package com.telnolin.erwang.model;

public class IllegalItem {
    public String tag;
    public String time;
    public String detail;
}

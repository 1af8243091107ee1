/*
 * Pairs a CarInfo with a deny id and a long deny date; no logic.
 */
package com.telnolin.erwang.model;

public class DenyTaskInfo {
    public CarInfo carInfo;
    public long denyDate;
    public String denyId;
}

/*
 * Wraps a CarInfo with an isSelected flag, which is false for a new instance.
 */
package com.telnolin.erwang.model;

public class SelectCarInfo {
    public boolean isSelected;
    public CarInfo carInfo;
}

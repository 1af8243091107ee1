/*
 * Pairs a status string with a CarInfo through two public fields.
 */
package com.telnolin.erwang.model;

public class SoldCarInfo {
    public String status;
    public CarInfo carInfo;
}

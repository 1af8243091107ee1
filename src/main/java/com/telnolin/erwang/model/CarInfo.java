/*
 * Public-field holder for one car with a long move date; no behaviour.
 */
package com.telnolin.erwang.model;

public class CarInfo {
    public String carId;
    public String bankName;
    public String carModel;
    public long moveDate;
}

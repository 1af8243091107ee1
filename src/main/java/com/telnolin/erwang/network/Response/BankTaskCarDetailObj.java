package com.telnolin.erwang.network.Response;

/**
 * A car of a bank show task; gstype 0 is a pledged car.
 */
public class BankTaskCarDetailObj {
    private String brand;
    private String carprice;
    private String chassis;
    private int gstype;
    private String locationName;

    public String getBrand() {
        return brand;
    }

    public String getCarprice() {
        return carprice;
    }

    public String getChassis() {
        return chassis;
    }

    public int getGstype() {
        return gstype;
    }

    public String getLocationName() {
        return locationName;
    }
}

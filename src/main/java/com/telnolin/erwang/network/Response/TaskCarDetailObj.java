/*
 * Holds one car of a car exhibition task: a numeric id, brand, chassis, price kept as text,
 * location name and two int codes, gstype and status. Every field except status has a setter, so
 * instances can be built or edited locally; status has only a getter.
 */
package com.telnolin.erwang.network.Response;

/**
 * A car of a car exhibition task.
 */
public class TaskCarDetailObj {
    private int carId;
    private String brand;
    private String chassis;
    /**
     * The price is a string, so any arithmetic on it needs parsing first.
     */
    private String carprice;
    private String locationName;
    private int gstype;
    private int status;

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getChassis() {
        return chassis;
    }

    public void setChassis(String chassis) {
        this.chassis = chassis;
    }

    public String getCarprice() {
        return carprice;
    }

    public void setCarprice(String carprice) {
        this.carprice = carprice;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public int getGstype() {
        return gstype;
    }

    public void setGstype(int gstype) {
        this.gstype = gstype;
    }

    public int getStatus() {
        return status;
    }
}

/*
 * Holds one car from a server reply for a selectable list; only checked can be changed, and
 * equality and hashing rest on id alone.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

/**
 * A car that can join a car exhibition. checked is the list's selection; equals compares the id
 * only, so a car passed between screens still matches its list row.
 */
public class CarInfo3Obj implements Serializable {
    private String id;
    private String chassis;
    private String brand;
    private String carprice;
    private String bankName;
    private String locationName;
    private String moveintime;
    private int gstype;
    private int isCheck;
    private int status;
    /**
     * checked is the row's selection and takes no part in equals, so toggling it leaves a car
     * matching its row.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getChassis() {
        return chassis;
    }

    public String getBrand() {
        return brand;
    }

    public String getCarprice() {
        return carprice;
    }

    public String getBankName() {
        return bankName;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getMoveintime() {
        return moveintime;
    }

    public int getGstype() {
        return gstype;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public int getStatus() {
        return status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public boolean equals(Object o) {
        // With a null id the result is false for every argument, the object itself included; with
        // ids "A1" and "A1" it is true whatever chassis or checked hold.
        return o instanceof CarInfo3Obj && id != null && id.equals(((CarInfo3Obj) o).id);
    }

    @Override
    public int hashCode() {
        // Consistent with equals: equal ids give equal hashes, and a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }
}

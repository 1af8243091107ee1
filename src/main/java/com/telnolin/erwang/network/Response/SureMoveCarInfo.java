/*
 * Describes one movable car by id, bank, brand, chassis and status code.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

/**
 * A car that can be moved; isSelected is the list's check state.
 */
public class SureMoveCarInfo implements Serializable {
    private String id;
    private String bankName;
    private String brand;
    private String chassis;
    private int status;
    /**
     * This is the only public, writable field; it starts false on each new object and has no
     * setter, so callers write it directly.
     */
    public boolean isSelected;

    public String getId() {
        return id;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBrand() {
        return brand;
    }

    public String getChassis() {
        return chassis;
    }

    public int getStatus() {
        return status;
    }
}

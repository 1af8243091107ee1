/*
 * Holds one car move waiting for bank audit from a server reply: the dealer, the shops it moves
 * out of and into, the car's brand, chassis, colour and price, the apply time and three int codes.
 * Every field has a getter only.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

/**
 * A car move waiting for bank audit.
 */
public class MoveWaitAuditObj implements Serializable {
    private String moveId;
    private String distributorName;
    private String moveOutEwName;
    private String moveInEwName;
    private String brand;
    private String chassis;
    private String color;
    private String price;
    /**
     * applyTime is kept as plain text, unlike the TimeObj dates in other replies, so no parsing is
     * done here.
     */
    private String applyTime;
    /**
     * moveType, state and gstype are ints, so an absent value reads as 0 and cannot be told apart
     * from a real 0.
     */
    private int moveType;
    private int state;
    private int gstype;

    public String getMoveId() {
        return moveId;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public String getMoveOutEwName() {
        return moveOutEwName;
    }

    public String getMoveInEwName() {
        return moveInEwName;
    }

    public String getBrand() {
        return brand;
    }

    public String getChassis() {
        return chassis;
    }

    public String getColor() {
        return color;
    }

    public String getPrice() {
        return price;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public int getMoveType() {
        return moveType;
    }

    public int getState() {
        return state;
    }

    public int getGstype() {
        return gstype;
    }
}

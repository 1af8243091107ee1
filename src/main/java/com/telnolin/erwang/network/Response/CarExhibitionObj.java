/*
 * Holds one car exhibition task from a server reply and lets a screen change its name, address,
 * times and agreement photos through setters. The bank, brand and shop ids and names, the status
 * counters and the creation time have getters only. An absent int field reads as 0 and an absent
 * string as null.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;
import java.util.TreeMap;

/**
 * A car exhibition task. ids holds the agreement photos (address to file id) entered on the phone.
 */
public class CarExhibitionObj implements Serializable {
    private String id;
    private String showName;
    private String showAddress;
    /**
     * Start and end times are strings stored as given, with no format or order check, so an end
     * before the start is kept unchanged.
     */
    private String startTime;
    private String endTime;
    private String bankId;
    private String bankName;
    private String brandId;
    private String brandName;
    private String ewId;
    private String ewName;
    private int exhibitor;
    private int positionStatus;
    private int car_num;
    private int status;
    private int isAfterSend;
    private TimeObj createTime;
    /**
     * A TreeMap keeps entries sorted by key, the photo address, so iteration follows address order
     * rather than the order photos were added.
     */
    private TreeMap<String, String> ids;

    public String getId() {
        return id;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShowAddress() {
        return showAddress;
    }

    public void setShowAddress(String showAddress) {
        this.showAddress = showAddress;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getEwId() {
        return ewId;
    }

    public String getEwName() {
        return ewName;
    }

    public int getExhibitor() {
        return exhibitor;
    }

    public int getPositionStatus() {
        return positionStatus;
    }

    public int getCar_num() {
        return car_num;
    }

    public int getStatus() {
        return status;
    }

    public int getIsAfterSend() {
        return isAfterSend;
    }

    public TimeObj getCreateTime() {
        return createTime;
    }

    public TreeMap<String, String> getIds() {
        return ids;
    }

    /**
     * The given map is stored as is, so later changes the caller makes to it show up here, and
     * passing null clears the photos.
     */
    public void setIds(TreeMap<String, String> ids) {
        this.ids = ids;
    }
}

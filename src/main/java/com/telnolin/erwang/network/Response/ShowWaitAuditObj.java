/*
 * Describes one show task waiting for bank audit: its id, the distributor, the show's name and
 * address, its time span and its creation time. Being Serializable, it can be put into a Bundle
 * whole.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

/**
 * A show (car exhibition) task waiting for bank audit.
 */
public class ShowWaitAuditObj implements Serializable {
    private String id;
    private String distributorName;
    private String showName;
    private String showAddress;
    private String startTime;
    private String endTime;
    /**
     * Unlike the string start and end times, createTime is a TimeObj that carries epoch
     * milliseconds plus date parts.
     */
    private TimeObj createTime;

    public String getId() {
        return id;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public String getShowName() {
        return showName;
    }

    public String getShowAddress() {
        return showAddress;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public TimeObj getCreateTime() {
        return createTime;
    }
}

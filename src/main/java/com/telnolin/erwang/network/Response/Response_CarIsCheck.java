/*
 * Returns the quota check made before a car is listed: credit totals as Strings, two exceeded
 * flags and the current move quota. The fields have getters only, so they are filled solely from
 * the reply.
 */
package com.telnolin.erwang.network.Response;

import com.google.gson.annotations.SerializedName;

/**
 * 【223】车辆上架确认
 */

public class Response_CarIsCheck extends CYTResponse {

    /**
     * totalQuota : 200
     * usedQuota : 16
     * freeQuota : 184
     */

    private String totalQuota;
    private String usedQuota;
    private String freeQuota;

    private int ifExceeded; // 超出信用额度 0:未超出 1:超出
    private int overMoveControl; // 超出移动额度 0:未超出 1:超出
    /**
     * Maps the reply key movecontrol onto moveControl. Without the annotation the keys differ in
     * case, so the field would not match and would stay 0.
     */
    @SerializedName("movecontrol")
    private int moveControl; // 当前移动额度

    public String getTotalQuota() {
        return totalQuota;
    }

    public String getUsedQuota() {
        return usedQuota;
    }

    public String getFreeQuota() {
        return freeQuota;
    }

    public int getIfExceeded() {
        return ifExceeded;
    }

    public int getOverMoveControl() {
        return overMoveControl;
    }

    public int getMoveControl() {
        return moveControl;
    }
}

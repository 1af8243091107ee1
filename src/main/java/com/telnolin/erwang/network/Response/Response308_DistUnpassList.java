/*
 * Extends NumResponse with four unfinished-task counters and a list of DistUnpassListObj entries.
 * The counters are plain ints, so missing values read as 0. Nothing here checks that the three
 * specific counts fit within totalunpass.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response308_DistUnpassList extends NumResponse {
    /**
     * Nothing computes this from the list or from the other counters; it holds whatever value was
     * set.
     */
    private int totalunpass; // 未完成任务总数
    private int overtime_unpass; // 未完成超时任务数
    private int selfmove_unpass; // 自搬车超时未完成
    private int unusual_unpass; // 异常工单未完成
    private List<DistUnpassListObj> list;

    public int getTotalunpass() {
        return totalunpass;
    }

    public void setTotalunpass(int totalunpass) {
        this.totalunpass = totalunpass;
    }

    public int getOvertime_unpass() {
        return overtime_unpass;
    }

    public void setOvertime_unpass(int overtime_unpass) {
        this.overtime_unpass = overtime_unpass;
    }

    public int getSelfmove_unpass() {
        return selfmove_unpass;
    }

    public void setSelfmove_unpass(int selfmove_unpass) {
        this.selfmove_unpass = selfmove_unpass;
    }

    public int getUnusual_unpass() {
        return unusual_unpass;
    }

    public void setUnusual_unpass(int unusual_unpass) {
        this.unusual_unpass = unusual_unpass;
    }

    public List<DistUnpassListObj> getList() {
        return list;
    }

    public void setList(List<DistUnpassListObj> list) {
        this.list = list;
    }
}

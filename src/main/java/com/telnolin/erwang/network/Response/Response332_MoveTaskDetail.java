/*
 * Combines header fields for one task (movetask_id, apply_time and movein_ew) with a list of
 * MoveTaskDetailObj rows, all on top of NumResponse.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response332_MoveTaskDetail extends NumResponse {
    private String movetask_id;
    /**
     * Kept as raw text, and no date parsing or format check happens in this class, so callers must
     * parse the value themselves and handle null.
     */
    private String apply_time;
    private String movein_ew;
    private List<MoveTaskDetailObj> list;

    public String getMovetask_id() {
        return movetask_id;
    }

    public void setMovetask_id(String movetask_id) {
        this.movetask_id = movetask_id;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getMovein_ew() {
        return movein_ew;
    }

    public void setMovein_ew(String movein_ew) {
        this.movein_ew = movein_ew;
    }

    public List<MoveTaskDetailObj> getList() {
        return list;
    }

    public void setList(List<MoveTaskDetailObj> list) {
        this.list = list;
    }
}

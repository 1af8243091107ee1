/*
 * Plain data holder for one transfer step of a car: the names it moved out of and into, plus apply
 * and finish times, all as Strings.
 */
package com.telnolin.erwang.network.Response;

public class CarTrailObj {
    /**
     * Names are stored, not ids, so rows cannot be joined back to records by key here.
     */
    private String moveout_ew_name;
    private String movein_ew_name;
    /**
     * Both times are raw Strings, so sorting them orders them by text, not by date.
     */
    private String apply_time;
    private String finish_time;

    public String getMoveout_ew_name() {
        return moveout_ew_name;
    }

    public void setMoveout_ew_name(String moveout_ew_name) {
        this.moveout_ew_name = moveout_ew_name;
    }

    public String getMovein_ew_name() {
        return movein_ew_name;
    }

    public void setMovein_ew_name(String movein_ew_name) {
        this.movein_ew_name = movein_ew_name;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getFinish_time() {
        return finish_time;
    }

    public void setFinish_time(String finish_time) {
        this.finish_time = finish_time;
    }
}

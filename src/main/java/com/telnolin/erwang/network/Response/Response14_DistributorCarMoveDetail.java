/*
 * Holds a list of DistributorCarMoveDetailObj items plus two Strings, movein_ew_name and
 * carryout_time, on top of NumResponse.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response14_DistributorCarMoveDetail extends NumResponse {
    private String movein_ew_name;
    /**
     * carryout_time is plain text that is not parsed or format-checked here, so callers must
     * convert it themselves.
     */
    private String carryout_time;
    private List<DistributorCarMoveDetailObj> list;

    public String getMovein_ew_name() {
        return movein_ew_name;
    }

    public void setMovein_ew_name(String movein_ew_name) {
        this.movein_ew_name = movein_ew_name;
    }

    public String getCarryout_time() {
        return carryout_time;
    }

    public void setCarryout_time(String carryout_time) {
        this.carryout_time = carryout_time;
    }

    public List<DistributorCarMoveDetailObj> getList() {
        return list;
    }

    public void setList(List<DistributorCarMoveDetailObj> list) {
        this.list = list;
    }
}

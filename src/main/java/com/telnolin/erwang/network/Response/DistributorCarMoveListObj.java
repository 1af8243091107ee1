/*
 * Holds one move-task summary: destination name, carry-out time, car count, task id and move type,
 * with a getter and setter for each and no other logic.
 */
package com.telnolin.erwang.network.Response;

public class DistributorCarMoveListObj {

    /**
     * movein_ew_name
     * carryout_time
     * car_num : 0
     * movetask_id : 11
     * movetype : 正常搬运任务到店
     */

    private String movein_ew_name;
    private String carryout_time;
    /**
     * The only numeric field; it starts at 0, so a task whose count was never set looks the same
     * as one with no cars.
     */
    private int car_num;
    /**
     * Kept as a String though the sample id is 11.
     */
    private String movetask_id;
    private String movetype;

    public String getMovetask_id() {
        return movetask_id;
    }

    public void setMovetask_id(String movetask_id) {
        this.movetask_id = movetask_id;
    }

    public String getMovein_ew_name() {
        return movein_ew_name;
    }

    public void setMovein_ew_name(String movein_ew_name) {
        this.movein_ew_name = movein_ew_name;
    }

    public String getMovetype() {
        return movetype;
    }

    public void setMovetype(String movetype) {
        this.movetype = movetype;
    }

    public String getCarryout_time() {
        return carryout_time;
    }

    public void setCarryout_time(String carryout_time) {
        this.carryout_time = carryout_time;
    }

    public int getCar_num() {
        return car_num;
    }

    public void setCar_num(int car_num) {
        this.car_num = car_num;
    }
}

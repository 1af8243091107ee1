/*
 * Holds one row of a move-task list: task ID, dealer name, destination ID, task time, car count
 * and move type, with plain getters and setters.
 */
package com.telnolin.erwang.network.Response;

public class MoveTaskListObj1 {
    private String movetask_id;//	结辆任务内单号
    private String distributor_name;//经销商名称
    private String movein_ew;//移入银行id
    private String task_time;//	申请时间
    /**
     * move_num is an int and reads 0 when unset, so an empty task and a missing count look the
     * same.
     */
    private int move_num;//异地数量
    /**
     * movetype is a String with no codes defined here; compare it with equals.
     */
    private String movetype;//挪车类型

    public String getMovetype() {
        return movetype;
    }

    public void setMovetype(String movetype) {
        this.movetype = movetype;
    }

    public String getMovetask_id() {
        return movetask_id;
    }

    public void setMovetask_id(String movetask_id) {
        this.movetask_id = movetask_id;
    }

    public String getDistributor_name() {
        return distributor_name;
    }

    public void setDistributor_name(String distributor_name) {
        this.distributor_name = distributor_name;
    }

    public String getMovein_ew() {
        return movein_ew;
    }

    public void setMovein_ew(String movein_ew) {
        this.movein_ew = movein_ew;
    }

    public String getTask_time() {
        return task_time;
    }

    public void setTask_time(String task_time) {
        this.task_time = task_time;
    }

    public int getMove_num() {
        return move_num;
    }

    public void setMove_num(int move_num) {
        this.move_num = move_num;
    }
}

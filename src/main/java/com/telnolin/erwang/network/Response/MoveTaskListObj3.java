/*
 * Holds one row of a move-task list with task ID, task type, destination code, date and car count,
 * through plain getters and setters.
 */
package com.telnolin.erwang.network.Response;

public class MoveTaskListObj3 {
    private String movetask_id;//  移车任务编号
    /**
     * The type codes 1 and 2 arrive as a String, so compare with equals("1") or equals("2"); the
     * field is null when never set.
     */
    private String task_type;// 任务类型 任务类型（1=异地任务，2=挪车任务）
    private String movein_ew;//  移入个体代码
    private String move_date;//  任务时间
    private int car_num;//  车辆数量

    public String getMovetask_id() {
        return movetask_id;
    }

    public void setMovetask_id(String movetask_id) {
        this.movetask_id = movetask_id;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public String getMovein_ew() {
        return movein_ew;
    }

    public void setMovein_ew(String movein_ew) {
        this.movein_ew = movein_ew;
    }

    public String getMove_date() {
        return move_date;
    }

    public void setMove_date(String move_date) {
        this.move_date = move_date;
    }

    public int getCar_num() {
        return car_num;
    }

    public void setCar_num(int car_num) {
        this.car_num = car_num;
    }
}

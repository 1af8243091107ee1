/*
 * Carries one stocktake task record as flat fields, each with a getter and setter and no other
 * logic, so every value is exactly what was last set. Int fields start at 0 and TimeObj and String
 * fields start at null until a setter runs.
 */
package com.telnolin.erwang.network.Response;

public class DistSpottestListObj {

    /**
     * car_num : 0  可盘车辆
     * car_left : 0  已经盘车的数目
     * book_time : {"spot_begintime":null,"spot_endtime":null}   总的盘库预约时间
     * spottask_id : 231   盘库任务ID
     * handleflag : 1   操作标识  0 已经过期  1可以进行操作
     * distributor_name : 经销商名称
     * chassis : 车架
     * spot_type : 走访盘库   盘库类型
     * spot_status : 已盘,未处理  盘库状态
     * spottest_id : 231  经销商车辆盘库ID
     * spot_time : 当下的盘库时间
     * spottest_time_id : 11  盘库时间ID  车辆盘库时间安排ID
     * move_task_id : 11  车辆搬运时间ID
     * send_time : 送出时间
     * timemodifyflag : 1  操作标识 0 已到进行操作  1表示需要进行任务调整
     * spottest_type : 1  标识  1 专项盘库  2 明盘
     */

    private int spottask_id;
    /**
     * The getter for this flag is at the top of the class and its setter is further down; both use
     * this same field. An unset record reads 0 here, which the legend above gives as the expired
     * code, so a missing value looks the same as an expired one.
     */
    private int handleflag;
    private String distributor_name;
    private String chassis;
    private String spot_type;
    private String spot_status;
    //车辆总数
    private int car_num;
    //剩余数目
    private int car_left;
    //盘车时间
    private TimeObj book_time;
    /**
     * Typed as TimeObj rather than a String, so its value is read through that type; like
     * book_time it is null until set.
     */
    private TimeObj spot_time;
    //盘库车辆的ID
    private int spottest_id;
    //盘库调度车辆的ID
    private String spottest_time_id;
    //搬运车辆ID
    private String move_task_id;

    //送出时间
    private String send_time;
    //操作标识 0 已到进行操作  1表示需要进行操作
    private int timemodifyflag;
    //盘库标识
    private int spottest_type;

    public int getHandleflag() {
        return handleflag;
    }

    /**
     * Returns an int here, while spottest_time_id and move_task_id are Strings even though the
     * sample shows numbers for them, so the two kinds of id must be compared differently.
     */
    public int getSpottest_id() {
        return spottest_id;
    }

    public void setSpottest_id(int spottest_id) {
        this.spottest_id = spottest_id;
    }

    /**
     * Returns the count as set; nothing here checks it against car_num, so any ratio built from
     * the two must guard against car_num being 0.
     */
    public int getCar_left() {
        return car_left;
    }

    public void setCar_left(int car_left) {
        this.car_left = car_left;
    }

    public int getSpottest_type() {
        return spottest_type;
    }

    public void setSpottest_type(int spottest_type) {
        this.spottest_type = spottest_type;
    }

    public int getTimemodifyflag() {
        return timemodifyflag;
    }

    public void setTimemodifyflag(int timemodifyflag) {
        this.timemodifyflag = timemodifyflag;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getMove_task_id() {
        return move_task_id;
    }

    public void setMove_task_id(String move_task_id) {
        this.move_task_id = move_task_id;
    }

    /**
     * Null until set; in the sample this value is an object whose begin and end times may both be
     * null.
     */
    public TimeObj getBook_time() {
        return book_time;
    }

    public void setBook_time(TimeObj book_time) {
        this.book_time = book_time;
    }

    public String getSpottest_time_id() {
        return spottest_time_id;
    }

    public void setSpottest_time_id(String spottest_time_id) {
        this.spottest_time_id = spottest_time_id;
    }

    public void setHandleflag(int handleflag) {
        this.handleflag = handleflag;
    }

    public int getSpottask_id() {
        return spottask_id;
    }

    public void setSpottask_id(int spottask_id) {
        this.spottask_id = spottask_id;
    }

    public String getDistributor_name() {
        return distributor_name;
    }

    public void setDistributor_name(String distributor_name) {
        this.distributor_name = distributor_name;
    }

    public String getChassis() {
        return chassis;
    }

    public void setChassis(String chassis) {
        this.chassis = chassis;
    }

    public String getSpot_type() {
        return spot_type;
    }

    public void setSpot_type(String spot_type) {
        this.spot_type = spot_type;
    }

    public int getCar_num() {
        return car_num;
    }

    public void setCar_num(int car_num) {
        this.car_num = car_num;
    }

    public TimeObj getSpot_time() {
        return spot_time;
    }

    public void setSpot_time(TimeObj spot_time) {
        this.spot_time = spot_time;
    }

    public String getSpot_status() {
        return spot_status;
    }

    public void setSpot_status(String spot_status) {
        this.spot_status = spot_status;
    }
}

/*
 * Holds three home-page task counts, each kept as a String, so callers must parse them before any
 * arithmetic or comparison.
 */
package com.telnolin.erwang.network.Response;

/**
 * 主页铺货的
 */

public class Response4_IndexCount extends CYTResponse {


    /**
     * Null when the reply leaves this key out, and parsing a null or non-numeric count throws, so
     * guard each of the three before Integer.parseInt.
     */
    private String photo_mission;//拍照的
    private String return_mission;//还车的
    private String relation_mission;//二网维护的

    public String getPhoto_mission() {
        return photo_mission;
    }

    public void setPhoto_mission(String photo_mission) {
        this.photo_mission = photo_mission;
    }

    public String getReturn_mission() {
        return return_mission;
    }

    public void setReturn_mission(String return_mission) {
        this.return_mission = return_mission;
    }

    public String getRelation_mission() {
        return relation_mission;
    }

    public void setRelation_mission(String relation_mission) {
        this.relation_mission = relation_mission;
    }
}

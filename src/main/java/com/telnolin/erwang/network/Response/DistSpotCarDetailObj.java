package com.telnolin.erwang.network.Response;

/**
 * One photo item of a dealer spot check, ordered by code.
 */
public class DistSpotCarDetailObj {
    private int code;
    // passed on as JSON to the photo screens, which read them as CommSpotCarDetailObj
    private String desc;
    private String remark;
    private int spotphoto_id;

    public int getCode() {
        return code;
    }
}

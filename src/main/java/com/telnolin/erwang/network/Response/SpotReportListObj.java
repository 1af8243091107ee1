/*
 * Describes one spot-report row. The fields have getters only and no setters or constructor, so
 * this class never assigns them. They read null unless something fills them by reflection, such as
 * a JSON mapper.
 */
package com.telnolin.erwang.network.Response;

public class SpotReportListObj {
    private String spottask_id;
    private String bank_name;
    private String spot_type;
    private String spot_date;
    private String spot_status;

    public String getSpottask_id() {
        return spottask_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getSpot_type() {
        return spot_type;
    }

    public String getSpot_date() {
        return spot_date;
    }

    public String getSpot_status() {
        return spot_status;
    }
}

/*
 * Holds the trim, chassis and car id of one car in a move task, all as Strings with plain
 * accessors and no logic; the sample shows numbers in all three, yet they are kept as text.
 */
package com.telnolin.erwang.network.Response;

public class DistributorCarMoveDetailObj {

    /**
     * fld_trim : 123123
     * chassis : 2134
     * car_id : 407
     */

    private String fld_trim;
    private String chassis;
    private String car_id;

    public String getFld_trim() {
        return fld_trim;
    }

    public void setFld_trim(String fld_trim) {
        this.fld_trim = fld_trim;
    }

    public String getCar_id() {
        return car_id;
    }

    public void setCar_id(String car_id) {
        this.car_id = car_id;
    }

    public String getChassis() {
        return chassis;
    }

    public void setChassis(String chassis) {
        this.chassis = chassis;
    }
}

/*
 * Carries one distributor's spot-test car detail: chassis, trim, location text and address, a
 * total count and the car rows. totalnum is stored apart from list, and nothing here ties it to
 * list.size(). A screen must choose whichever of the two it means.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class Response5_DistributorSpottestCarDetail extends CYTResponse {


    /**
     * chassis : null
     * fld_trim : null
     * location : 北京
     * totalnum : 49
     */

    private String chassis;
    private String fld_trim;
    private String location;
    /**
     * Spelled loaction_address in the field and in both accessors. Keep that spelling, because a
     * mapper that matches by field name would otherwise no longer find this value.
     */
    private String loaction_address;
    private int totalnum;


    private List<DistributorSpottestCarDetailObj> list;

    public String getChassis() {
        return chassis;
    }

    public void setChassis(String chassis) {
        this.chassis = chassis;
    }

    public String getFld_trim() {
        return fld_trim;
    }

    public void setFld_trim(String fld_trim) {
        this.fld_trim = fld_trim;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLoaction_address() {
        return loaction_address;
    }

    public void setLoaction_address(String loaction_address) {
        this.loaction_address = loaction_address;
    }

    public int getTotalnum() {
        return totalnum;
    }

    public void setTotalnum(int totalnum) {
        this.totalnum = totalnum;
    }

    public List<DistributorSpottestCarDetailObj> getList() {
        return list;
    }

    public void setList(List<DistributorSpottestCarDetailObj> list) {
        this.list = list;
    }

}

/*
 * Carries only an ew_id String on top of CYTResponse; the value is null until it is set.
 */
package com.telnolin.erwang.network.Response;

public class Response19_EwID extends CYTResponse{

    private String ew_id;

    public String getEw_id() {
        return ew_id;
    }

    public void setEw_id(String ew_id) {
        this.ew_id = ew_id;
    }
}

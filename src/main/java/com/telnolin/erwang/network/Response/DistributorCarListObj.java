/*
 * Holds one car in a distributor's list: its id, chassis, trim, location, bank, move-in time and
 * several flags, each kept as a String with a plain getter and setter.
 */
package com.telnolin.erwang.network.Response;

public class DistributorCarListObj {

    /**
     * movein_time
     * gsflag : 0
     * bank_name : 中国银行551
     * moveflag :
     * buybackflag : 0
     * chassis : qiweiqiwiqivoandvol
     * sellflag : 0
     * fld_trim : 卡嗒卡嗒蓝蓝贾静静课啊大
     * car_id : 110
     * location : B0603
     */

    private String movein_time;
    /**
     * Every flag here is a String even where the sample shows 0, so tests must compare text, for
     * example "0".equals(getSellflag()), and an unset flag is null rather than 0.
     */
    private String gsflag;
    private String bank_name;
    /**
     * The sample shows moveflag empty, so callers can meet both the empty string and null.
     */
    private String moveflag;
    private String buybackflag;
    private String chassis;
    private String sellflag;
    private String fld_trim;
    /**
     * car_id is text too, though the sample value is 110, so it must be parsed before numeric use.
     */
    private String car_id;
    private String location;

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

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getMovein_time() {
        return movein_time;
    }

    public void setMovein_time(String movein_time) {
        this.movein_time = movein_time;
    }

    public String getGsflag() {
        return gsflag;
    }

    public void setGsflag(String gsflag) {
        this.gsflag = gsflag;
    }

    public String getMoveflag() {
        return moveflag;
    }

    public void setMoveflag(String moveflag) {
        this.moveflag = moveflag;
    }

    public String getBuybackflag() {
        return buybackflag;
    }

    public void setBuybackflag(String buybackflag) {
        this.buybackflag = buybackflag;
    }

    public String getSellflag() {
        return sellflag;
    }

    public void setSellflag(String sellflag) {
        this.sellflag = sellflag;
    }
}

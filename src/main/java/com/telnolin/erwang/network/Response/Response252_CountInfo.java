/*
 * Holds nine count values as strings, one per field, with plain accessors. No totals or other
 * arithmetic happen here.
 */
package com.telnolin.erwang.network.Response;

/**
 * Description: 数据统计
 */

public class Response252_CountInfo extends CYTResponse {
    /**
     * "sell_num": "已交付",
     * "buy_num": "已提车",
     * car_spottest_num: 0
     * remake_num: "0"
     * eb_num: "0"
     * spottest_num: "0"
     * car_num: "0"
     * self_car_num: "0"//对内渠道
     * self_sell_num: "0"
     */

    private String sell_num;
    private String buy_num;
    /**
     * Counts are text, for example "12". Adding two counts needs Integer.parseInt first, because
     * "12" + "3" joins the strings into "123". An empty value throws NumberFormatException.
     */
    private String car_spottest_num;
    private String remake_num;
    private String eb_num;
    private String spottest_num;
    private String car_num;
    /**
     * Read independently of car_num. Nothing here relates the two counts.
     */
    private String self_car_num;
    private String self_sell_num;

    /**
     * sell_num and buy_num have getters but no setters, so this class never changes them after
     * they are filled.
     */
    public String getSell_num() {
        return sell_num;
    }

    public String getBuy_num() {
        return buy_num;
    }

    public String getCar_spottest_num() {
        return car_spottest_num;
    }

    public void setCar_spottest_num(String car_spottest_num) {
        this.car_spottest_num = car_spottest_num;
    }

    public String getRemake_num() {
        return remake_num;
    }

    public void setRemake_num(String remake_num) {
        this.remake_num = remake_num;
    }

    public String getEb_num() {
        return eb_num;
    }

    public void setEb_num(String eb_num) {
        this.eb_num = eb_num;
    }

    public String getSpottest_num() {
        return spottest_num;
    }

    public void setSpottest_num(String spottest_num) {
        this.spottest_num = spottest_num;
    }

    public String getCar_num() {
        return car_num;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }

    public String getSelf_car_num() {
        return self_car_num;
    }

    public void setSelf_car_num(String self_car_num) {
        this.self_car_num = self_car_num;
    }

    public String getSelf_sell_num() {
        return self_sell_num;
    }

    public void setSelf_sell_num(String self_sell_num) {
        this.self_sell_num = self_sell_num;
    }
}

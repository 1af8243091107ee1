/*
 * Holds one picture's int id and its path, with plain accessors; the class is Serializable. Here
 * pic_id is an int, while PicListObj keeps it as a String.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

public class EwBankPicObj implements Serializable {

    private int pic_id;

    private String pic_id_path;

    public int getPic_id() {
        return pic_id;
    }

    public void setPic_id(int pic_id) {
        this.pic_id = pic_id;
    }

    public String getPic_id_path() {
        return pic_id_path;
    }

    public void setPic_id_path(String pic_id_path) {
        this.pic_id_path = pic_id_path;
    }
}

/*
 * Holds one store record: id, name, address, contact name and phone, a photo and a video reference
 * and an int status, with plain accessors. Implementing Serializable lets the record go through
 * Java serialization, which needs every field to be serializable; here all are Strings or an int.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;

public class EkListObj implements Serializable{

    /**
     * ek_id : 1
     * ek_name
     * address
     * contact_name
     * contact_tel
     */

    private String ek_id;
    private String ek_name;
    private String address;
    private String contact_name;
    private String contact_tel;
    /**
     * store_photo, store_video and status are not in the sample above, so they stay null or 0 when
     * a source leaves them out.
     */
    private String store_photo;
    private String store_video;
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEk_id() {
        return ek_id;
    }

    public void setEk_id(String ek_id) {
        this.ek_id = ek_id;
    }

    public String getEk_name() {
        return ek_name;
    }

    public void setEk_name(String ek_name) {
        this.ek_name = ek_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_tel() {
        return contact_tel;
    }

    public void setContact_tel(String contact_tel) {
        this.contact_tel = contact_tel;
    }

    public String getStore_photo() {
        return store_photo;
    }

    public void setStore_photo(String store_photo) {
        this.store_photo = store_photo;
    }

    public String getStore_video() {
        return store_video;
    }

    public void setStore_video(String store_video) {
        this.store_video = store_video;
    }
}

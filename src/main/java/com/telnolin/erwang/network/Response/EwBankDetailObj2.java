/*
 * Holds the detail of a bank deposit: a code, the bond kind, the amount, an express number, a
 * photo, a video, front and back ID images, and a list of picture groups typed by the inner
 * PicListObj. Most media come as a pair of a name field and a matching _path field, and the class
 * only stores them.
 */
package com.telnolin.erwang.network.Response;

import java.util.List;

public class EwBankDetailObj2 {

    /**
     * bond_get_type : 1
     * deposit_amount : 0.0
     * expressNum :
     * video_id :
     * video_id_path :
     * id_front :
     * id_front_path :
     * id_back :
     * id_back_path :
     * pic_list : [{"pic_id", "pic_id_path", "id_pic", "id_pic_path", "sign_pic", "sign_pic_path"}]
     */

    private int code;
    /**
     * Kept as text, though the sample shows 1.
     */
    private String bond_get_type;
    private double deposit_amount;
    private String expressNum;
    /**
     * photo has no _path partner, unlike the video and ID fields. Its accessors sit just above the
     * pic_list field, which Java allows because the order of members doesn't matter.
     */
    private String photo;
    private String video_id;
    private String video_id_path;
    private String id_front;
    private String id_front_path;
    private String id_back;
    private String id_back_path;
    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
    /**
     * Null until setPic_list is called, so code that loops over it must check for null; an empty
     * list means there are no pictures.
     */
    private List<PicListObj> pic_list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getBond_get_type() {
        return bond_get_type;
    }

    public void setBond_get_type(String bond_get_type) {
        this.bond_get_type = bond_get_type;
    }

    public double getDeposit_amount() {
        return deposit_amount;
    }

    public void setDeposit_amount(double deposit_amount) {
        this.deposit_amount = deposit_amount;
    }

    public String getExpressNum() {
        return expressNum;
    }

    public void setExpressNum(String expressNum) {
        this.expressNum = expressNum;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public String getVideo_id_path() {
        return video_id_path;
    }

    public void setVideo_id_path(String video_id_path) {
        this.video_id_path = video_id_path;
    }

    public String getId_front() {
        return id_front;
    }

    public void setId_front(String id_front) {
        this.id_front = id_front;
    }

    public String getId_front_path() {
        return id_front_path;
    }

    public void setId_front_path(String id_front_path) {
        this.id_front_path = id_front_path;
    }

    public String getId_back() {
        return id_back;
    }

    public void setId_back(String id_back) {
        this.id_back = id_back;
    }

    public String getId_back_path() {
        return id_back_path;
    }

    public void setId_back_path(String id_back_path) {
        this.id_back_path = id_back_path;
    }

    /**
     * Hands back the stored list itself, not a copy, so changes the caller makes are seen by this
     * object.
     */
    public List<PicListObj> getPic_list() {
        return pic_list;
    }

    public void setPic_list(List<PicListObj> pic_list) {
        this.pic_list = pic_list;
    }

    /**
     * A non-static inner class, so each instance holds a reference to an EwBankDetailObj2 and
     * outside code must create one with outer.new PicListObj(). It groups a picture, an ID image
     * and a signature image, each as a file name plus a path.
     */
    public class PicListObj {
        /**
         * pic_id : 图片文件名
         * pic_id_path : 图片地址
         * id_pic : 证件图片文件名
         * id_pic_path : 证件图片地址
         * sign_pic : 签字图片文件名
         * sign_pic_path : 签字图片地址
         */

        private String pic_id;
        private String pic_id_path;
        private String id_pic;
        private String id_pic_path;
        private String sign_pic;
        private String sign_pic_path;

        public String getPic_id() {
            return pic_id;
        }

        public void setPic_id(String pic_id) {
            this.pic_id = pic_id;
        }

        public String getPic_id_path() {
            return pic_id_path;
        }

        public void setPic_id_path(String pic_id_path) {
            this.pic_id_path = pic_id_path;
        }

        public String getId_pic() {
            return id_pic;
        }

        public void setId_pic(String id_pic) {
            this.id_pic = id_pic;
        }

        public String getId_pic_path() {
            return id_pic_path;
        }

        public void setId_pic_path(String id_pic_path) {
            this.id_pic_path = id_pic_path;
        }

        public String getSign_pic() {
            return sign_pic;
        }

        public void setSign_pic(String sign_pic) {
            this.sign_pic = sign_pic;
        }

        public String getSign_pic_path() {
            return sign_pic_path;
        }

        public void setSign_pic_path(String sign_pic_path) {
            this.sign_pic_path = sign_pic_path;
        }
    }
}

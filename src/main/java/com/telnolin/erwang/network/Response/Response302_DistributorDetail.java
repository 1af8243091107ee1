/*
 * Holds a fuller distributor detail record on top of CYTResponse. It has identity and address
 * text, coded int fields for type, customer kind and land, two capital amounts, contacts, a store
 * list and a list of Brand entries. The store_video field has two getter/setter pairs,
 * getStore_vedio/setStore_vedio and getStore_video/setStore_video, and a value set through either
 * spelling is seen through both. Nothing here links a Brand to the store list or to brand_info.
 */
package com.telnolin.erwang.network.Response;

import java.io.Serializable;
import java.util.List;

public class Response302_DistributorDetail extends CYTResponse {
    private String distributor_name; // 经销商名称
    /**
     * An int code whose values the class does not restrict; an unset field reads as 0.
     */
    private int distributor_type; // 是否独立
    private String business_address; // 经营地址
    /**
     * Only 1 to 4 are documented; 0, the default when the field is never set, matches none of
     * them, and nothing rejects other values.
     */
    private int customer_type; // 客户类型: 1经营型2控股型3二网4检索型
    private String owned_group; // 所属集团
    private String area_info; // 覆盖城市
    private String brand_info; // 授权品牌
    private String operator_name; // 授权代表
    private String operator_tel; // 授权代表电话
    private String cooperation_name; // 合作商名称
    private String found_date; // 注册时间
    private String register_address; // 注册地址
    /**
     * Separate from registered_capital further down; the two doubles are independent and nothing
     * here keeps them consistent.
     */
    private double real_registered_capital; // 实缴资本
    private String distributor_code; // 集采编码
    private String general_manager; // 总经理
    private String store_photo; // 门店照片
    private String store_video; //门店视频
    private List<DistributorDetailObj> list;  //门店列表
    /**
     * The documented codes are 1, 2 and 4, with no 3; an unset field reads as 0, which matches
     * none of them.
     */
    private int land_nature;// 土地性质 1自有2租赁4改造中
    /**
     * Each Brand entry carries both an int id and a String brandId, which are separate fields.
     */
    private List<Brand> brandlist;
    /**
     * Held as text, not a number, so comparisons need equals rather than ==.
     */
    private String automaker_id;
    private String financing_contactor_name;
    private String financing_contactor_tel;
    private double registered_capital;//注册资产
    /**
     * The documented values are 1 and 2; an unset field reads as 0.
     */
    private int land_type;// 土地类型：1商住用地2商用用地

    public String getDistributor_name() {
        return distributor_name;
    }

    public void setDistributor_name(String distributor_name) {
        this.distributor_name = distributor_name;
    }

    public int getDistributor_type() {
        return distributor_type;
    }

    public void setDistributor_type(int distributor_type) {
        this.distributor_type = distributor_type;
    }

    public String getBusiness_address() {
        return business_address;
    }

    public void setBusiness_address(String business_address) {
        this.business_address = business_address;
    }

    public int getCustomer_type() {
        return customer_type;
    }

    public void setCustomer_type(int customer_type) {
        this.customer_type = customer_type;
    }

    public String getOwned_group() {
        return owned_group;
    }

    public void setOwned_group(String owned_group) {
        this.owned_group = owned_group;
    }

    public String getArea_info() {
        return area_info;
    }

    public void setArea_info(String area_info) {
        this.area_info = area_info;
    }

    public String getBrand_info() {
        return brand_info;
    }

    public void setBrand_info(String brand_info) {
        this.brand_info = brand_info;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getOperator_tel() {
        return operator_tel;
    }

    public void setOperator_tel(String operator_tel) {
        this.operator_tel = operator_tel;
    }

    public String getCooperation_name() {
        return cooperation_name;
    }

    public void setCooperation_name(String cooperation_name) {
        this.cooperation_name = cooperation_name;
    }

    public String getFound_date() {
        return found_date;
    }

    public void setFound_date(String found_date) {
        this.found_date = found_date;
    }

    public String getRegister_address() {
        return register_address;
    }

    public void setRegister_address(String register_address) {
        this.register_address = register_address;
    }

    public double getReal_registered_capital() {
        return real_registered_capital;
    }

    public void setReal_registered_capital(double real_registered_capital) {
        this.real_registered_capital = real_registered_capital;
    }

    public String getDistributor_code() {
        return distributor_code;
    }

    public void setDistributor_code(String distributor_code) {
        this.distributor_code = distributor_code;
    }

    public String getGeneral_manager() {
        return general_manager;
    }

    public void setGeneral_manager(String general_manager) {
        this.general_manager = general_manager;
    }

    public String getStore_photo() {
        return store_photo;
    }

    public void setStore_photo(String store_photo) {
        this.store_photo = store_photo;
    }

    /**
     * Reads store_video, the same field that getStore_video returns, so the two getters always
     * agree.
     */
    public String getStore_vedio() {
        return store_video;
    }

    /**
     * Writes store_video, so it overwrites any value set through setStore_video, and the reverse.
     */
    public void setStore_vedio(String store_vedio) {
        this.store_video = store_vedio;
    }

    public List<DistributorDetailObj> getList() {
        return list;
    }

    public void setList(List<DistributorDetailObj> list) {
        this.list = list;
    }

    public int getLand_nature() {
        return land_nature;
    }

    public void setLand_nature(int land_nature) {
        this.land_nature = land_nature;
    }

    public List<Brand> getBrandlist() {
        return brandlist;
    }

    public void setBrandlist(List<Brand> brandlist) {
        this.brandlist = brandlist;
    }

    public String getAutomaker_id() {
        return automaker_id;
    }

    public void setAutomaker_id(String automaker_id) {
        this.automaker_id = automaker_id;
    }

    public String getFinancing_contactor_name() {
        return financing_contactor_name;
    }

    public void setFinancing_contactor_name(String financing_contactor_name) {
        this.financing_contactor_name = financing_contactor_name;
    }

    public String getFinancing_contactor_tel() {
        return financing_contactor_tel;
    }

    public void setFinancing_contactor_tel(String financing_contactor_tel) {
        this.financing_contactor_tel = financing_contactor_tel;
    }

    public double getRegistered_capital() {
        return registered_capital;
    }

    public void setRegistered_capital(double registered_capital) {
        this.registered_capital = registered_capital;
    }

    public int getLand_type() {
        return land_type;
    }

    public void setLand_type(int land_type) {
        this.land_type = land_type;
    }

    /**
     * A second accessor pair for the same store_video field as getStore_vedio and setStore_vedio
     * above.
     */
    public String getStore_video() {
        return store_video;
    }

    public void setStore_video(String store_video) {
        this.store_video = store_video;
    }

    /**
     * Static, so a Brand can be created without an enclosing Response302_DistributorDetail.
     * Implementing Serializable lets Brand objects go through Java object serialization. With no
     * declared serialVersionUID, one is computed from the class's shape, so changing its fields
     * changes that id.
     */
    public static class Brand implements Serializable {
        private int id;// brand_id
        /**
         * Per the comment, 1 means authorized and 0 not authorized; as a primitive int, an unset
         * type reads as 0, which is not authorized.
         */
        private int type; //授权，复选 1授权，0未授权
        /**
         * bodyId and brandId are both strings and are independent of the int id above.
         */
        private String bodyId;// 主体品牌
        private String brandName;// 经销商品牌名称
        private String brandId;// 品牌Id

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getBodyId() {
            return bodyId;
        }

        public void setBodyId(String bodyId) {
            this.bodyId = bodyId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }
    }
}

/*
 * Declares shared Retrofit endpoints for app version checks, brand, group, area and car lookups,
 * spot-check photo lists, notices, login, account updates, file uploads, and car detail and trail
 * queries. Each method returns an unexecuted Call typed to its response class, and the caller runs
 * it with execute or enqueue. GET methods send their arguments as query parameters,
 * @FormUrlEncoded methods send @Field or @FieldMap entries as a form body, and @Multipart methods
 * send parts. Every path starts with "/", so Retrofit resolves it against the base URL's host root
 * and drops any path segments in the base URL. Two methods share the carPhotoWaitHandleList path
 * but parse the reply into different response types.
 */
package com.telnolin.erwang.network.services;

import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.Response10_AreaInfo;
import com.telnolin.erwang.network.Response.Response114_brandInfo;
import com.telnolin.erwang.network.Response.Response115_BlocInfo;
import com.telnolin.erwang.network.Response.Response117_SpotTimeConfirmList;
import com.telnolin.erwang.network.Response.Response11_CarInfo;
import com.telnolin.erwang.network.Response.Response124_AppVersion;
import com.telnolin.erwang.network.Response.Response125_carDetail;
import com.telnolin.erwang.network.Response.Response19_EwID;
import com.telnolin.erwang.network.Response.Response21_Version;
import com.telnolin.erwang.network.Response.Response2_6_7_UploadPicWithoutPosition;
import com.telnolin.erwang.network.Response.Response314_DistSpottestList;
import com.telnolin.erwang.network.Response.Response4_UserMobileLogin;
import com.telnolin.erwang.network.Response.Response5_EwSpottestList;
import com.telnolin.erwang.network.Response.Response8_CarDetail;
import com.telnolin.erwang.network.Response.Response8_NoticeMsg;
import com.telnolin.erwang.network.Response.Response9_CarTrail;
import com.telnolin.erwang.network.Response.Response9_EwCarList;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Description: 通用工具Service
 * <p>
 * 请在这里声明你的网络请求
 */

public interface ICommontoolService {
    // 通用更新App(二网、银行、车贩)接口
    // Response124_AppVersion.java
    @GET("/UtilAction_getAppVersion")
    Call<Response124_AppVersion> getAppVersion();

    // Response125_carDetail.java
    @GET("/UtilAction_carDetails")
    Call<Response125_carDetail> carDetails(@Query("car_id") int car_id);

    // 获取品牌车型信息(全量)
    // Response114_brandInfo.java
    @GET("/UtilAction_brandInfo")
    Call<Response114_brandInfo> getBrandInfo();

    // 获取集团信息
    // Response115_BlocInfo.java
    @GET("/UtilAction_blocInfo")
    Call<Response115_BlocInfo> blocInfo();

    // 获取待处理车辆照片列表
    // Response5_EwSpottestList.java
    @GET("/EwSpotAppAction_carPhotoWaitHandleList")
    Call<Response5_EwSpottestList> getCarPhotoWaitHandlerList();

    // 获取待处理车辆照片列表
    // Response314_DistSpottestList.java
    @GET("/EwSpotAppAction_carPhotoWaitHandleList")
    Call<Response314_DistSpottestList> getDistSpottestList();

    /**
     * 获取提示消息
     */
    // Response8_NoticeMsg.java
    @FormUrlEncoded
    @POST("/UtilAction_getNoticeMsg")
    Call<Response8_NoticeMsg> getNoticeMsg(@Field("user_id") String user_id, @Field("flag") int flag,
                                           @Field("get_type") int get_type, @Field("current_page") String current_page,
                                           @Field("listnum") String listnum);


    /**
     * 个人中心-绑定手机或邮箱
     */
    // CYTResponse.java
    @FormUrlEncoded
    @POST("/UtilAction_updateMobileOrEmail")
    Call<CYTResponse> updateMobileOrEmail(@FieldMap Map<String, Object> params);

    /**
     * 验证码登录
     */
    // Response4_UserMobileLogin.java
    @FormUrlEncoded
    @POST("/LoginAction_login")
    Call<Response4_UserMobileLogin> getUserMobileLogin(@FieldMap Map<String, String> map);
    /**
     * 隐藏登录入口
     */
    // Response4_UserMobileLogin.java
    @FormUrlEncoded
    @POST("/HiddenAccount_login")
    Call<Response4_UserMobileLogin> hiddenAccountLogin(@FieldMap Map<String, String> map);
    /**
     * 获取二网信息
     */
    //Response19_EwID.java
    @GET("/UtilAction_getEwID")
    Call<Response19_EwID> getEwID(@Query("ew_name") String ew_name);


    /**
     * 更新检测
     */
    // Response21_Version.java
    @FormUrlEncoded
    @POST("/SystemSettingAction_getVersion")
    Call<Response21_Version> getVersion(@FieldMap Map<String, String> params);

    /**
     * 获取行政区划信息
     *
     * @param area_flag
     **/
    // Response10_AreaInfo.java
    @FormUrlEncoded
    @POST("/UtilsAction_getAreaInfo")
    Call<Response10_AreaInfo> getAreaInfo(@Field("area_flag") int area_flag);

    /**
     * 获取车型信息
     *
     * @param info_flag
     *          0:全部<br/>
     *          1:3以内;<br/>
     *          2:3到5;<br/>
     *          3:5到7;<br/>
     *          4:7到9;<br/>
     *          5:10万以内(需要客户贷款品牌);<br/>
     *          6:10万以上(需要客户贷款品牌)
     */
    // Response11_CarInfo.java
    @FormUrlEncoded
    @POST("/UtilAction_getCarInfo")
    Call<Response11_CarInfo> getCarInfo(@Field("info_flag") int info_flag);

    /**
     * Posts to the same path as getCarInfo but sends a caller-built map instead of only info_flag,
     * so info_flag can travel with further form fields. Each key becomes a field name and each
     * value is sent in its string form. Retrofit rejects the request if the map holds a null key
     * or value, so callers must leave out absent parameters rather than put null.
     */
    @FormUrlEncoded
    @POST("/UtilAction_getCarInfo")
    Call<Response11_CarInfo> getCarInfoWithParams(@FieldMap Map<String,Object> params);



    /**
     * 用于点检车辆上传照片无GPS信息
     *
     * @param key
     */
    // Response2_6_7_UploadPicWithoutPosition
    @FormUrlEncoded
    @POST("/UtilAction_findFile")
    Call<Response2_6_7_UploadPicWithoutPosition> getFindFile(@Field("key") String key);

    /**
     * 手机重启登录信息维护
     *
     * @param params
     */
    // CYTResponse.java
    @FormUrlEncoded
    @POST("/UtilAction_userLoginInfoMaintain")
    Call<CYTResponse> getUserLoginInfoMaintain(@FieldMap Map<String, String> params);

    /**
     * 手机用户信息上传修改
     *
     * @param user_id
     * @param IMEI
     * @param mobile_brand
     * @param os
     */
    // CYTResponse.java
    @FormUrlEncoded
    @POST("/UtilAction_uploadMobileBasicInfo")
    Call<CYTResponse> getUploadMobileBasicInfo(@Field("user_id") String user_id, @Field("IMEI") String
            IMEI, @Field("mobile_brand") String mobile_brand, @Field("os") String os);

    /**
     * 上传文件无地址
     */
    // MultipartBody.Part file
    // Response2_6_7_UploadPicWithoutPosition.java
    @Multipart
    @POST("/UtilAction_uploadFileNotLocations")
    Call<Response2_6_7_UploadPicWithoutPosition> postUploadFileNotLocations(@Part MultipartBody.Part file);

    /**
     * 上传文件带地址
     */
    // MultipartBody.Part file
    // Response2_6_7_UploadPicWithoutPosition.java
    @Multipart
    @POST("/UtilAction_uploadFileAndLocations")
    Call<Response2_6_7_UploadPicWithoutPosition> postUploadFileAndLocations(@Part MultipartBody.Part file,
                                                                            @Part("latitude") double latitude,
                                                                            @Part("longtitude") double longtitude,
                                                                            @Part("location") String location,
                                                                            @Part("file_name") String fileName);

    /**
     * [二网]注册
     */
    // CYTResponse.java
    @FormUrlEncoded
    @POST("/LoginAction_registerEwUser")
    Call<CYTResponse> postRegisterEwUser(@FieldMap Map<String, Object> params);

    /**
     * 点检时间确认
     */
    // CYTResponse.java
    @FormUrlEncoded
    @POST("/UtilAction_submitTimeConfirm")
    Call<CYTResponse> submitTimeConfirm(@FieldMap Map<String, Object> params);

    /**
     * 获取点检时间确认列表
     */
    // Response117_SpotTimeConfirmList.java
    @GET("/UtilAction_getSpotTimeConfirmList")
    Call<Response117_SpotTimeConfirmList> getSpotTimeConfirmList();

    /**
     * 上传文件
     * @param params
     */
    @FormUrlEncoded
    @POST("/commontool/UtilAction_uploadFile")
    Call<Response2_6_7_UploadPicWithoutPosition> uploadFile(@FieldMap Map<String, Object> params);

    /**
     * 获取车辆详情
     * @param car_id
     * Response8_CarDetail
     */
    @GET("/UtilAction_getCarDetail")
    Call<Response8_CarDetail> getCarDetail(@Query("car_id") String car_id);

    /**
     * 获取车辆运送轨迹
     * @param car_id
     * Response9_CarTrail
     */
    @GET("/UtilAction_getCarTrail")
    Call<Response9_CarTrail> getCarTrail(@Query("car_id") String car_id);

    /**
     * 获取1or2网车辆信息
     * Response9_EwCarList
     */
    @FormUrlEncoded
    @POST("/UtilAction_getEwCarList")
    Call<Response9_EwCarList> getEwCarList(@FieldMap Map<String,Object> map);


}

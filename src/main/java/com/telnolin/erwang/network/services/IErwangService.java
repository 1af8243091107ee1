/*
 * Declares the Retrofit endpoints for the app's main account, bank relation, bond, spot-check and
 * self-car features. Retrofit builds the implementation; each method only describes one HTTP
 * request and returns a Call that sends nothing until execute or enqueue is called, and each Call
 * runs once unless cloned. Action-style paths use GET queries or form-encoded fields and return
 * CYTResponse or numbered Response types, while the /self-car/v1.0 paths post JSON bodies and
 * return BaseResponse, Result or JsonResponse types. The methods share no state, so any order
 * between calls is up to the caller and the server.
 */
package com.telnolin.erwang.network.services;

import com.telnolin.erwang.model.SelfCarObj;
import com.telnolin.erwang.model.SelfFeedBackObj;
import com.telnolin.erwang.model.SelfSpottestDetailObj;
import com.telnolin.erwang.model.SelfSpottestPhoto;
import com.telnolin.erwang.model.SelfSpottestText;
import com.telnolin.erwang.model.SpotCheckPhotoObj;
import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.Response12_EwRelationHandleList2;
import com.telnolin.erwang.network.Response.Response15_EwRetakeCarList;
import com.telnolin.erwang.network.Response.Response213_EwBankDetail;
import com.telnolin.erwang.network.Response.Response219_EwDistList;
import com.telnolin.erwang.network.Response.Response220_EwBankList;
import com.telnolin.erwang.network.Response.Response223_EwIsAuditPass;
import com.telnolin.erwang.network.Response.Response226_ewInfo;
import com.telnolin.erwang.network.Response.Response232_ewBond;
import com.telnolin.erwang.network.Response.Response233_bondConfirm;
import com.telnolin.erwang.network.Response.Response236_HisEwSpotList;
import com.telnolin.erwang.network.Response.Response238_ExchangeApplyList;
import com.telnolin.erwang.network.Response.Response315_CommSpotCarList;
import com.telnolin.erwang.network.Response.Response316_CommSpotCarDetail;
import com.telnolin.erwang.network.Response.Response44_getCarList;
import com.telnolin.erwang.network.Response.Response5_EwSpottestList;
import com.telnolin.erwang.network.Response.Response_getContractAddress;
import com.telnolin.erwang.network.Result.BaseResponse;
import com.telnolin.erwang.network.Result.JsonResponse;
import com.telnolin.erwang.network.Result.Result01_getSelfCarList;
import com.telnolin.erwang.network.Result.Result02_getSelfSpottest;
import com.telnolin.erwang.network.Result.Result03_getSelfSpottest;
import com.telnolin.erwang.network.Result.Result04_getSelfCarList;
import com.telnolin.erwang.network.Result.Result05_refreshViewTime;
import com.telnolin.erwang.network.Result.Result06_getSelfFeedBackType;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IErwangService {

    /**
     * Each map entry becomes one form field, with the value turned to text by the client's string
     * converter; a null key or null value makes Retrofit throw IllegalArgumentException when the
     * request is built, so callers must leave absent filters out of the map rather than put null.
     */
    @FormUrlEncoded
    @POST("/EwAppAction_getEwSpottestList")
    Call<Response5_EwSpottestList> getEwSpottestList(@FieldMap Map<String, Object> params);

    @GET("/EwSpotAppAction_getEwRetakeCarList")
    Call<Response15_EwRetakeCarList> getEwRetakeCarList();

    @POST("/LoginAction_userEmail")
    @FormUrlEncoded
    Call<CYTResponse> getUserEmail(
            @Field("accid") String accid
    );

    @GET("/EwAppAction_ewIsAuditPass")
    Call<Response223_EwIsAuditPass> ewIsAuditPass();

    /**
     * Hits the same path and fields as ISmsService.ewResetPasswordGetCode, so either interface can
     * start this step.
     */
    @POST("/LoginAction_ewResetPasswordGetCode")
    @FormUrlEncoded
    Call<CYTResponse> ewResetPwdGetCode(
            @Field("accid") String accid,
            @Field("mobile") String mobile
    );

    @FormUrlEncoded
    @POST("/LoginAction_resetPasswordSendEmailCode")
    Call<CYTResponse> resetPwdSendDEmailCode(
            @Field("accid") String accid
    );

    /**
     * All four values go out as separate form fields; code is the value the user received and is
     * matched only on the server.
     */
    @FormUrlEncoded
    @POST("/LoginAction_resetPassword")
    Call<CYTResponse> resetPwd(
            @Field("accid") String accid,
            @Field("accpwd") String accpwd,
            @Field("code") String code,
            @Field("receive") String receive
    );

    @GET("/EwAppAction_getEwRelationHandleList")
    Call<Response12_EwRelationHandleList2> getEwRelationHandleList();

    @GET("/EwAppAction_ewBond")
    Call<Response232_ewBond> getEwBondList();

    @GET("/EwAppAction_ewDistributorList")
    Call<Response219_EwDistList> getEwDistributorList();

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path, while
     * the slash-prefixed paths around it resolve against the host root; the two only agree when
     * the base URL has no path.
     */
    @FormUrlEncoded
    @POST("EwAppAction_ewBankList")
    Call<Response220_EwBankList> getEwBankList(
            @Field("distributor_id") String distributor_id
    );

    @POST("/EwAppAction_registerEw")
    @FormUrlEncoded
    Call<CYTResponse> postRegisterEw(
            @FieldMap Map<String, Object> params
    );

    /**
     * Unlike postRegisterEw this map is typed String to String, so values must already be text
     * before the call.
     */
    @FormUrlEncoded
    @POST("/EwAppAction_registerEwModify")
    Call<CYTResponse> registerEwModify(
            @FieldMap Map<String, String> params
    );

    @GET("/EwAppAction_ewInfo")
    Call<Response226_ewInfo> getEwInfo();

    /**
     * The id is appended as the ew_bank_id query parameter; a null id drops the parameter
     * entirely.
     */
    @GET("/EwAppAction_getEwBankDetail")
    Call<Response213_EwBankDetail> getEwBankDetail(
            @Query("ew_bank_id") String ew_bank_id
    );

    @FormUrlEncoded
    @POST("/EwAppAction_updateEwOtherInfo")
    Call<CYTResponse> updateEwOtherInfo(
            @FieldMap Map<String, Object> params
    );

    @GET("/EwAppAction_bondConfirm")
    Call<Response233_bondConfirm> bondConfirm();

    @FormUrlEncoded
    @POST("/EwAppAction_directConfirmEwBankInfo")
    Call<CYTResponse> directConfirmEwBankInfo(
            @Field("ew_bank_id") String ew_bank_id
    );

    /**
     * The int flag is sent as its decimal text, for example 1 becomes flag=1.
     */
    @FormUrlEncoded
    @POST("/EwAppAction_handleRelationCancel")
    Call<CYTResponse> handleRelationCancel(
            @Field("ew_bank_id") String ew_bank_id,
            @Field("flag") int flag
    );

    @FormUrlEncoded
    @POST("/EwAppAction_confirmEwBankInfo")
    Call<CYTResponse> confirmEwBankInfo(
            @FieldMap Map<String, Object> params
    );

    @GET("/EwSpotAppAction_getHisEwSpotList")
    Call<Response236_HisEwSpotList> getHisEwSpotList();

    @FormUrlEncoded
    @POST("/EwSpotAppAction_submitExchangeApply")
    Call<CYTResponse> submitExchangeApply(
            @FieldMap Map<String, Object> params
    );

    @GET("/EwSpotAppAction_getExchangeApplyList")
    Call<Response238_ExchangeApplyList> getExchangeApplyList();

    @GET("/UtilAction_getCarList")
    Call<Response44_getCarList> getCarList(@QueryMap Map<String, Object> params);

    /**
     * The body object is serialized by the converter configured on the Retrofit client, and the
     * header declares it as JSON.
     */
    @Headers("Content-Type:application/json")
    @POST("/self-car/v1.0/selfFeedbackType/find/list/all")
    Call<Result06_getSelfFeedBackType> findSelfFeedbackType(@Body SelfFeedBackObj selfFeedBackObj);

    /**
     * Query map entries go into the URL while SelfCarObj goes into the JSON body, so paging or
     * filter values can travel separately from the body; getSelfCarSoldList has the same shape and
     * result type on a different path.
     */
    @Headers("Content-Type:application/json")
    @POST("/self-car/v1.0/cars/app/ew/in/list")
    Call<Result01_getSelfCarList> getSelfCarInList(@QueryMap Map<String, Object> params, @Body SelfCarObj selfCarObj);

    @Headers("Content-Type:application/json")
    @POST("/self-car/v1.0/cars/app/ew/sold/list")
    Call<Result01_getSelfCarList> getSelfCarSoldList(@QueryMap Map<String, Object> params, @Body SelfCarObj selfCarObj);

    @FormUrlEncoded
    @POST("/EwAppAction_filmStore")
    Call<CYTResponse> filmStore(
            @Field("store_photo") String store_photo,
            @Field("store_video") String store_video,
            @Field("audit_id") String audit_id
    );

    @POST("/UtilAction_sellCar")
    @FormUrlEncoded
    Call<CYTResponse> sellCar(@Field("car_id") String car_id);

    @Headers("Content-Type:application/json")
    @POST("/self-car/v1.0/cars/sell/{id}")
    Call<BaseResponse> selfCarSell(@Path("id") String car_id);

    @Headers("Content-Type:application/json")
    @POST("/self-car/v1.0/selfSpottestText/update")
    Call<BaseResponse> submitText(@Body SelfSpottestText selfSpottestText);

    /**
     * The whole list is serialized as one JSON array in a single request, as opposed to one
     * submitText call per item.
     */
    @Headers("Content-Type:application/json")
    @POST("/self-car/v1.0/selfSpottestText/update/list")
    Call<BaseResponse> submitTextList(@Body List<SelfSpottestText> selfSpottestTextList);

    @Headers("Content-Type:application/json")
    @POST("/self-car/v1.0/selfSpottestPhoto/update/submit")
    Call<BaseResponse> submitPhoto(@Body SelfSpottestPhoto selfSpottestPhoto);

    /**
     * The form field name comes from the annotation, so spot_id is sent even though the parameter
     * is spelled spot_Id.
     */
    @FormUrlEncoded
    @POST("/EwSpotAppAction_getEwSpottestCarList")
    Call<Response315_CommSpotCarList> getEwSpottestCarList(
            @Field("spot_id") int spot_Id
    );

    @FormUrlEncoded
    @POST("/EwSpotAppAction_getEwSpottestCarType")
    Call<Response316_CommSpotCarDetail> getEwSpottestCarType(
            @Field("spotdetail_id") int spotdetail_id
    );

    /**
     * Returns the same detail type as getEwSpottestCarType, so both can feed one screen model.
     */
    @FormUrlEncoded
    @POST("/EwSpotAppAction_getEwRetakeCarDetail")
    Call<Response316_CommSpotCarDetail> getEwRetakeCarDetail(
            @Field("detail_id") int detail_id
    );

    @FormUrlEncoded
    @POST("/EwSpotAppAction_spottestFileUpload")
    Call<CYTResponse> eWSpottestFileUpload(
            @FieldMap Map<String, Object> params
    );

    @FormUrlEncoded
    @POST("/EwSpotAppAction_submitSpottest")
    Call<CYTResponse> submitSpottest(
            @FieldMap Map<String, Object> params
    );

    /**
     * SelfSpottestDetailObj serves as the JSON filter body for most of the following spot-test
     * endpoints; the pending and retake variants differ only in path.
     */
    @Headers("Content-Type:application/json")
    @POST("/self-car/v1.0/selfSpottestDetail/find/list/pending")
    Call<Result02_getSelfSpottest> photoTaskList(@Body SelfSpottestDetailObj selfSpottestDetailObj);

    /**
     * Mixes a query map with a JSON body like getSelfCarInList, but returns a single-record result
     * type.
     */
    @Headers("Content-Type:application/json")
    @POST("/self-car/v1.0/selfSpottestDetail/find/one/pending")
    Call<Result04_getSelfCarList> panZhengTaskphotoTaskList(
            @QueryMap Map<String, Object> params,
            @Body SelfSpottestDetailObj selfSpottestDetailObj
    );

    @Headers("Content-Type:application/json")
    @POST("/self-car/v1.0/selfSpottest/list/incomplete")
    Call<Result03_getSelfSpottest> panZhengTaskList(@Body SelfSpottestDetailObj selfSpottestDetailObj);

    @Headers("Content-Type:application/json")
    @POST("/self-car/v1.0/selfSpottestDetail/find/list/retake")
    Call<Result02_getSelfSpottest> photoTaskRetakeList(@Body SelfSpottestDetailObj selfSpottestDetailObj);

    @Headers("Content-Type:application/json")
    @POST("/self-car/v1.0/selfSpottestDetail/update/feedback")
    Call<BaseResponse> updateFeedBack(@Body SpotCheckPhotoObj spotCheckPhotoObj);

    /**
     * Returns JsonResponse rather than a typed result, leaving the caller to read the item
     * structure itself.
     */
    @Headers("Content-Type:application/json")
    @POST("/self-car/v1.0/selfSpottestDetail/find/one/items/pending")
    Call<JsonResponse> photoTaskDetail(@Body SelfSpottestDetailObj selfSpottestDetailObj);

    @Headers("Content-Type:application/json")
    @POST("/self-car/v1.0/selfSpottestDetail/find/one/items/regraph-pending")
    Call<JsonResponse> photoTaskRetakeDetail(@Body SelfSpottestDetailObj selfSpottestDetailObj);

    @Headers("Content-Type:application/json")
    @POST("/self-car/v1.0/selfSpottestDetail/update/submit")
    Call<BaseResponse> submitSelfTask(@Body SpotCheckPhotoObj spotCheckPhotoObj);

    /**
     * This view-time path differs from the one in updateTaskDeadLine (view-time versus view/time)
     * and returns a result type instead of BaseResponse.
     */
    @Headers("Content-Type:application/json")
    @POST("/self-car/v1.0/selfSpottestDetail/update/view-time")
    Call<Result05_refreshViewTime> updatePhotoTaskDeadLine(@Body SelfSpottestDetailObj selfSpottestDetailObj);

    @Headers("Content-Type:application/json")
    @POST("/self-car/v1.0/selfSpottest/update/view/time")
    Call<BaseResponse> updateTaskDeadLine(@Body SelfSpottestDetailObj selfSpottestDetailObj);

    @FormUrlEncoded
    @POST("/EwAppAction_updBondApply")
    Call<CYTResponse> updBondApply(
            @FieldMap Map<String, Object> params
    );

    /**
     * Field names are sent exactly as written, including the capital N in express_Number.
     */
    @FormUrlEncoded
    @POST("/EwAppAction_courierNumber")
    Call<CYTResponse> courierNumber(
            @Field("ew_bank_id") String ew_bank_id,
            @Field("express_Number") String express_Number
    );

    @FormUrlEncoded
    @POST("/EwAppAction_updReturnBondApply")
    Call<CYTResponse> updReturnBondApply(
            @FieldMap Map<String, Object> params
    );

    /**
     * The field here is bank_id, not ew_bank_id as in the bank relation calls above.
     */
    @FormUrlEncoded
    @POST("/EwAppAction_getContractAddress")
    Call<Response_getContractAddress> getContractAddress(
            @Field("bank_id") String bank_id
    );

}

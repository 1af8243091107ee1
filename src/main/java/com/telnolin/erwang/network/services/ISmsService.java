/*
 * Declares Retrofit endpoints for reminders, pending-item counts, contact updates, verification
 * codes and password changes. Reminder listing is paged through query parameters, while deletes,
 * read marks and code requests post form fields. The methods share no state and each returns a
 * single-use Call.
 */
package com.telnolin.erwang.network.services;

import com.telnolin.erwang.network.Response.CYTResponse;
import com.telnolin.erwang.network.Response.Response121_dbsyEntryList;
import com.telnolin.erwang.network.Response.Response125_dbsyNum;
import com.telnolin.erwang.network.Response.Response126_msgNum;
import com.telnolin.erwang.network.Response.Response127_userRemindList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ISmsService {

    /**
     * Both ints are always sent because primitives cannot be null; for example page 1 of 20 gives
     * pageNum=1&pageSize=20.
     */
    @GET("/LoginAction_userRemindList")
    Call<Response127_userRemindList> userRemindList(
            @Query("pageNum") int pageNum,
            @Query("pageSize") int pageSize);

    /**
     * The reminder id is sent as a form field; a null id is omitted rather than sent.
     */
    @FormUrlEncoded
    @POST("/LoginAction_delRemind")
    Call<CYTResponse> delRemind(
            @Field("id") String id
    );

    @FormUrlEncoded
    @POST("/LoginAction_signRemindRead")
    Call<CYTResponse> signRemindRead(
            @Field("id") String id);

    @GET("/LoginAction_dbsyEntry")
    Call<Response121_dbsyEntryList> dbsyEntry();

    @GET("/LoginAction_getDbsyNum")
    Call<Response125_dbsyNum> getDbsyNum();

    @GET("/LoginAction_getMsgCount")
    Call<Response126_msgNum> getMsgCount();

    @FormUrlEncoded
    @POST("/UtilAction_updateMobileOrEmail")
    Call<CYTResponse> updateMobileOrEmail(
            @Field("mobile") String mobile,
            @Field("email") String email
    );

    @FormUrlEncoded
    @POST("/RegisterAction_confirmVerificationCode")
    Call<CYTResponse> confirmVerificationCode(
            @Field("phone_number") String phone_number,
            @Field("vercode") String vercode
    );

    @FormUrlEncoded
    @POST("/UtilAction_getVerificationCode")
    Call<CYTResponse> getVerificationCode(
            @Field("phone_number") String phone_number
    );

    /**
     * Same path and fields as IErwangService.ewResetPwdGetCode; the two declarations build
     * identical requests.
     */
    @FormUrlEncoded
    @POST("/LoginAction_ewResetPasswordGetCode")
    Call<CYTResponse> ewResetPasswordGetCode(
            @Field("accid") String accid,
            @Field("mobile") String mobile
    );

    @FormUrlEncoded
    @POST("/LoginAction_resetPasswordSendEmailCode")
    Call<CYTResponse> resetPasswordSendEmailCode(
            @Field("accid") String accid
    );

    /**
     * Both passwords travel as plain form fields; any hashing happens outside this interface.
     */
    @FormUrlEncoded
    @POST("/LoginAction_updatePassword")
    Call<CYTResponse> updatePassword(
            @Field("oldpwd") String oldpwd,
            @Field("newpwd") String newpwd
    );

}

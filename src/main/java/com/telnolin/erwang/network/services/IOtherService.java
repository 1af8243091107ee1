/*
 * Declares four unrelated Retrofit endpoints: shop info, shop share image, home page counts and
 * distributor counts. The methods are independent and share no state, and each returns a Call that
 * does nothing until executed.
 */
package com.telnolin.erwang.network.services;

import com.telnolin.erwang.network.Response.AutoShopInfoObj;
import com.telnolin.erwang.network.Response.Response252_CountInfo;
import com.telnolin.erwang.network.Response.Response301_CountInfo;
import com.telnolin.erwang.network.Response.Response45_getAutoShopInfo;
import com.telnolin.erwang.network.Result.JsonResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IOtherService {

    /**
     * No body or fields are declared, so Retrofit sends this POST with an empty body.
     */
    @POST("/LinkAction_autoShopInfo")
    Call<Response45_getAutoShopInfo> getAutoSHopInfo();

    @Headers("Content-Type:application/json")
    @POST("/LinkAction_shopShareImg")
    Call<JsonResponse> getShopShareImg(@Body AutoShopInfoObj autoShopInfoObj);

    @GET("/EwAppAction_homePageCount")
    Call<Response252_CountInfo> homePageCount();

    /**
     * typeId goes out as the type_id query parameter and is omitted when null.
     */
    @GET("/distmanage/DistributorAppAction_getDistCountInfo")
    Call<Response301_CountInfo> getDistCountInfo(@Query("type_id") String typeId);

}

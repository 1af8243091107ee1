/*
 * Declares sample Retrofit endpoints, some with absolute URLs that bypass the client's base URL
 * and others on relative test paths using path, query and form parameters. Several methods return
 * String or take a Callback instead of returning Call.
 */
package com.telnolin.erwang.network.services;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface TestService {
    @GET("http://www.banner-test.example/itman/index.php/ws/operator/banner")
    String getTest();

    /**
     * The path argument replaces {test} in the URL and name is appended as a query parameter.
     */
    @GET("/{test}/rest.php")
    String getPerson(@Path("test") String path, @Query("name") String name);

    @FormUrlEncoded
    @POST("/test/rest1.php")
    String updatePerson(@Field("name") String name, @Field("age") int age);

    @POST("/test/rest1.php")
    void updatePerson(@Field("name") String name, @Field("age") int age, Callback<String> callback);

    /**
     * The Cache-Control header lets caches keep the response for 640000 seconds, about 7.4 days.
     */
    @GET("http://v.juhe.cn/weather/index?format=2&cityname=北京&key=YOUR_JUHE_API_KEY")
    @Headers({"Cache-Control: max-age=640000", "User-Agent: Mozilla/5.0 (Windows NT 6.1; WOW64; Trident/7.0; rv:11.0) like Gecko"})
    Call<ResponseBody> getString();

}

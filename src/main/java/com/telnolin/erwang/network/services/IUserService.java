/*
 * Declares one Retrofit GET that returns a user's raw response body by numeric id.
 */
package com.telnolin.erwang.network.services;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface IUserService {

    @GET("User/{id}")
    Call<ResponseBody> getUser(@Path("id") int id);
}

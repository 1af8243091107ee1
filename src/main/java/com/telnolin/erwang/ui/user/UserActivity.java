/*
 * Defines an activity whose only work on creation is a single RetrofitService.getUser request,
 * whose callback is typed to the raw ResponseBody.
 */
package com.telnolin.erwang.ui.user;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.telnolin.erwang.network.services.RetrofitService;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks for the user with the fixed id 10 when created. Both callbacks ignore the outcome.
 */
public class UserActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate does not wait for this request; any reply is handled later in the callback.
        RetrofitService.getUser(10, new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
}

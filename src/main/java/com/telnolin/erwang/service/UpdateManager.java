package com.telnolin.erwang.service;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.telnolin.erwang.network.Response.Response21_Version;
import com.telnolin.erwang.network.services.RetrofitService;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Version query the homes send on create (SystemSettingAction_getVersion); the reply is only
 * logged. The update prompt itself comes from HomeBaseActivity.checkUpdate (UtilAction_getAppVersion).
 */
public class UpdateManager {

    public void getVersion() {
        RetrofitService.getVersion(new HashMap<String, String>(), new Callback<Response21_Version>() {
            @Override
            public void onResponse(Call<Response21_Version> call, Response<Response21_Version> response) {
                Logger.d("getVersion: " + new Gson().toJson(response.body()));
            }

            @Override
            public void onFailure(Call<Response21_Version> call, Throwable t) {
                Logger.e(t, "getVersion failed");
            }
        });
    }
}

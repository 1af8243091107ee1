/*
 * Passes every HTTP call through unchanged, but watches for a 401 status. On a 401 it sends an
 * app-wide broadcast with the "com.cyt.offline-broad-cast" action, so any registered receiver can
 * react to the rejected session.
 */
package com.telnolin.erwang.network.Interceptor;

import android.content.Intent;
import android.util.Log;

import com.telnolin.erwang.CytApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {
    private static final String TAG = "TokenInterceptor";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // contentLength() returns -1 when the length is unknown, so only a body declared as
        // exactly empty skips the 401 check.
        if (response.body().contentLength() != 0) {
            //      code为401代表未授权
            if (response.code() == 401) {
                Intent intent = new Intent("com.cyt.offline-broad-cast");
                CytApplication.getInstance().sendBroadcast(intent);
            } else {
                Log.d(TAG, "intercept: 没有过期");
            }
        }
        return response;
    }
}

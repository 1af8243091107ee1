// Stand-in for Tencent XG push: no push service is reachable, so registering and binding always
// succeed locally; the device token is a random id kept in the app's preferences.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class XGPushManager {
    private static final String PREFS = "xg_push_stub";

    /** Registers the device and binds it to account; "*" clears the bound account. */
    public static void registerPush(Context context, String account) {
        registerPush(context, (XGIOperateCallback) null);
        if ("*".equals(account)) prefs(context).edit().remove("account").apply();
        else bindAccount(context, account);
    }

    public static void registerPush(Context context, final XGIOperateCallback callback) {
        final String token = token(context);
        if (XGPushConfig.debug) Log.d("XGPush", "registered, token " + token);
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(token, 0);
                }
            });
        }
    }

    public static void bindAccount(Context context, String account) {
        prefs(context).edit().putString("account", account).apply();
        if (XGPushConfig.debug) Log.d("XGPush", "bound account " + account);
    }

    private static String token(Context context) {
        SharedPreferences p = prefs(context);
        String token = p.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            p.edit().putString("token", token).apply();
        }
        return token;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

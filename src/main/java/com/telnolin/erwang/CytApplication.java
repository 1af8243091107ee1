package com.telnolin.erwang;

import android.app.Application;
import android.content.Context;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.telnolin.erwang.network.services.RetrofitService;
import com.telnolin.erwang.utils.AccountPrefs;
import com.telnolin.erwang.utils.TaskPhotoPrefs;
import com.telnolin.erwang.widget.CustomLogCatStrategy;

/**
 * The application: holds the process-wide context and initialises the preferences, the logger and
 * the Retrofit client before any screen runs.
 */
public class CytApplication extends Application {
    private static CytApplication instance;
    private boolean loginSuccess;

    public static CytApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public void setLoginSuccess(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AccountPrefs.init(this);
        TaskPhotoPrefs.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter(PrettyFormatStrategy.newBuilder()
                .logStrategy(new CustomLogCatStrategy()).tag("CYT").build()));
        // The backend's address; the system property "erwang.host" points the app at another server.
        RetrofitService.NEWS_HOST = System.getProperty("erwang.host", RetrofitService.NEWS_HOST);
        RetrofitService.init();
    }
}

package com.telnolin.erwang.location;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Background service the home screens start once location permission is granted: it keeps
 * DBLocationManager locating, so the task photo steps find a current fix there.
 */
public class LocationService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        DBLocationManager.getInstance(getApplicationContext()).start();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        DBLocationManager.getInstance(getApplicationContext()).stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

package com.telnolin.erwang.location;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Shared Baidu location client for the screens that wait for one fix (registration, shop photo and
 * video, second-warehouse apply, declarations): init sets the screen's listener, replacing the
 * previous screen's, and start/stop run the client. Unlike DBLocationManager it keeps no fix.
 */
public class CytLocationManager {

    private static CytLocationManager instance;
    private LocationClient client;
    private BDLocationListener listener;

    public static synchronized CytLocationManager getInstance() {
        if (instance == null) {
            instance = new CytLocationManager();
        }
        return instance;
    }

    public void init(Context context, BDLocationListener listener) {
        this.listener = listener;
        if (client != null) {
            return;
        }
        client = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("gcj02");
        option.setScanSpan(10000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        client.setLocOption(option);
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                BDLocationListener current = CytLocationManager.this.listener;
                if (location != null && current != null) {
                    current.onReceiveLocation(location);
                }
            }
        });
    }

    public void start() {
        if (client != null) {
            client.start();
        }
    }

    public void stop() {
        if (client != null) {
            client.stop();
        }
    }
}

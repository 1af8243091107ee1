// Stand-in for Baidu Location SDK: positions from the host's LocationManager. start() reports the
// last known fix and then the providers' updates. The address comes from the fix's extras when the
// provider gives one (keys addrStr, province, city, district, cityCode), else from Android's Geocoder
// off the main thread; listeners get the fix on the main thread while the client is started.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {
    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.scanSpan < 1000) manager.removeUpdates(this);
            report(location, LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? 61 : 161);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) return;
        started = true;
        Location last = null;
        for (String p : providers()) {
            try {
                Location l = manager.getLastKnownLocation(p);
                if (l != null && (last == null || l.getTime() > last.getTime())) last = l;
            } catch (SecurityException e) {
                // no location permission: nothing to report
            }
        }
        if (last != null) report(last, 66);
        requestUpdates();
    }

    public void stop() {
        started = false;
        manager.removeUpdates(updates);
    }

    /** Asks the providers again, without re-reporting the cached fix. */
    public void restart() {
        stop();
        started = true;
        requestUpdates();
    }

    private List<String> providers() {
        List<String> out = new ArrayList<>();
        List<String> all = manager.getAllProviders();
        boolean gps = option.mode != LocationClientOption.LocationMode.Battery_Saving
                && (option.openGps || option.mode == LocationClientOption.LocationMode.Device_Sensors);
        if (gps && all.contains(LocationManager.GPS_PROVIDER)) out.add(LocationManager.GPS_PROVIDER);
        if (option.mode != LocationClientOption.LocationMode.Device_Sensors && all.contains(LocationManager.NETWORK_PROVIDER)) {
            out.add(LocationManager.NETWORK_PROVIDER);
        }
        return out;
    }

    private void requestUpdates() {
        for (String p : providers()) {
            try {
                manager.requestLocationUpdates(p, Math.max(option.scanSpan, 1000), 0, updates, Looper.getMainLooper());
            } catch (SecurityException e) {
                // no location permission: no updates
            }
        }
    }

    private void report(final Location location, final int locType) {
        final boolean needAddress = option.needAddress;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Latitude and longitude pass through unchanged, whereas the Baidu SDK converts
                // them to the coordinate type chosen with setCoorType.
                final BDLocation bd = new BDLocation(location.getLatitude(), location.getLongitude(), locType);
                Bundle extras = location.getExtras();
                if (needAddress && extras != null && extras.getString("addrStr") != null) {
                    bd.addrStr = extras.getString("addrStr");
                    bd.province = extras.getString("province");
                    bd.city = extras.getString("city");
                    bd.district = extras.getString("district");
                    bd.cityCode = extras.getString("cityCode");
                } else if (needAddress) {
                    geocode(bd);
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!started) return;
                        for (BDLocationListener l : listeners) l.onReceiveLocation(bd);
                    }
                });
            }
        }, "LocationClient-geocode").start();
    }

    private void geocode(BDLocation bd) {
        if (!Geocoder.isPresent()) return;
        List<Address> found;
        try {
            found = new Geocoder(context, Locale.CHINA).getFromLocation(bd.latitude, bd.longitude, 1);
        } catch (IOException | IllegalArgumentException e) {
            return;
        }
        if (found == null || found.isEmpty()) return;
        Address a = found.get(0);
        bd.province = a.getAdminArea();
        bd.city = a.getLocality() != null ? a.getLocality() : a.getSubAdminArea();
        bd.district = a.getSubLocality();
        // The Baidu SDK's getCityCode gives Baidu's own city code rather than a postal code.
        bd.cityCode = a.getPostalCode();
        if (a.getMaxAddressLineIndex() >= 0) {
            bd.addrStr = a.getAddressLine(0);
        } else {
            StringBuilder sb = new StringBuilder();
            for (String s : new String[]{a.getCountryName(), bd.province, bd.city, bd.district, a.getThoroughfare(), a.getFeatureName()}) {
                if (!TextUtils.isEmpty(s) && sb.indexOf(s) < 0) sb.append(s);
            }
            bd.addrStr = sb.length() > 0 ? sb.toString() : null;
        }
    }
}

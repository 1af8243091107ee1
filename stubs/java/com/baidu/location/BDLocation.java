// Stand-in for Baidu Location SDK: one fix (coordinates as the device reports them) with its
// address; from Geocoder, cityCode is the address's postal code.
package com.baidu.location;

public class BDLocation {
    final double latitude;
    final double longitude;
    final int locType;
    String addrStr;
    String province;
    String city;
    String district;
    String cityCode;

    BDLocation(double latitude, double longitude, int locType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locType = locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** 61 GPS fix, 161 network fix, 66 last known (cached) fix. */
    public int getLocType() {
        return locType;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCityCode() {
        return cityCode;
    }
}

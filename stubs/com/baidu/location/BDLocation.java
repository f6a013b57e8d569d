package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Stand-in for the Baidu location SDK's fix: a network fix with the place the stand-in device was given. */
public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;
    private final String addr;
    private final String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());

    public BDLocation(double latitude, double longitude, String province, String city, String district, String addr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.addr = addr;
    }

    /**
     * Always 161, a network location, where the SDK also reports GPS (61), offline (66) and error
     * types.
     */
    public int getLocType() {
        return TypeNetWorkLocation;
    }

    public String getLocTypeDescription() {
        return "NetWork location successful!";
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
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

    public String getAddrStr() {
        return addr;
    }

    public String getTime() {
        return time;
    }

    /**
     * Fixed at 0, where the SDK gives the accuracy radius of the location in metres.
     */
    public float getRadius() {
        return 0f;
    }

    public String getCountryCode() {
        return "0";
    }

    public String getCountry() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getStreet() {
        return "";
    }

    public int getUserIndoorState() {
        return -1;
    }

    public float getDirection() {
        return -1f;
    }

    public String getLocationDescribe() {
        return addr;
    }

    /**
     * Always empty, whatever setIsNeedLocationPoiList asked for, where the SDK fills it when POIs
     * were requested.
     */
    public List<Poi> getPoiList() {
        return new ArrayList<>();
    }

    public float getSpeed() {
        return 0f;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public double getAltitude() {
        return 0;
    }

    public boolean hasAltitude() {
        return false;
    }

    public int getGpsAccuracyStatus() {
        return 0;
    }

    public int getOperators() {
        return 0;
    }
}

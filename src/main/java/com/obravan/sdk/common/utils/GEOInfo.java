/*
 * Holds one location fix and the place names a reverse lookup gave for it: its kind (GPS or
 * network), its coordinates, city code, city, province and address. GEOUtils fills the
 * package-private fields directly, and toJSONStr serializes them into one JSON string.
 */
package com.obravan.sdk.common.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A location fix and the place names found for it.
 */
public class GEOInfo {

    /**
     * These are the values geoType holds and toJSONStr writes under "type"; 0 means the kind was
     * never set.
     */
    public static final int GEO_TYPE_GPS     = 1;
    public static final int GEO_TYPE_NETWORK = 2;

    int     geoType      = 0;
    int     cityCode     = 0;
    double  latitude     = 0;
    double  longitude    = 0;
    String  cityName     = null;
    String  provinceName = null;
    String  address      = null;

    public int getGEOType() {
        return geoType;
    }

    /**
     * 0 where the place lookup gave no code.
     */
    public int getCityCode() {
        return cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getAddress() {
        return address;
    }

    public String toJSONStr() {
        try {
            JSONObject json = new JSONObject();
            json.put("type", geoType);
            json.put("cityCode", cityCode);
            json.put("latitude", latitude);
            json.put("longitude", longitude);
            // JSONObject.put with a null value removes the key, so "city", "province" or "address"
            // is absent rather than null when the lookup found nothing.
            json.put("city", cityName);
            json.put("province", provinceName);
            json.put("address", address);
            return json.toString();
        } catch (JSONException ex) {
            // put throws only for a NaN or infinite double, so this null appears only for such
            // coordinates.
            return null;
        }
    }
}

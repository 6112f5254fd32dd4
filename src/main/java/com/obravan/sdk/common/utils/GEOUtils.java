/*
 * Builds a GEOInfo from the freshest fix that any enabled provider already holds, without asking
 * for a new one. It then fills the city, province, address and city code from one
 * reverse-geocoding result. Both steps fail quietly: if no fix can be read the result is null, and
 * if the place lookup fails the coordinates come back with empty names.
 */
package com.obravan.sdk.common.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import java.util.List;
import java.util.Locale;

public class GEOUtils {

    private static final String TAG = "GEO";

    /**
     * The newest last-known fix of the enabled providers, or null when there is none; place names
     * are added where the Geocoder answers.
     */
    public static GEOInfo getLatestLocation(Context context) {
        Location latest = null;
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // getProviders(true) lists only enabled providers, so a disabled GPS is skipped even
            // when it holds an old fix.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                // Keeps the fix with the largest time. Because the test is strictly greater, on a
                // tie the provider listed first wins.
                if (location != null && (latest == null || location.getTime() > latest.getTime())) {
                    latest = location;
                }
            }
        } catch (Throwable throwable) {
            // A missing location permission lands here, and any fix found before the throw is
            // still used.
            Log.w(TAG, "Location Not Readable => " + throwable.getMessage());
        }

        if (latest == null) {
            return null;
        }

        GEOInfo info = new GEOInfo();
        // Every provider other than GPS, passive included, is reported as GEO_TYPE_NETWORK.
        info.geoType = LocationManager.GPS_PROVIDER.equals(latest.getProvider()) ? GEOInfo.GEO_TYPE_GPS : GEOInfo.GEO_TYPE_NETWORK;
        info.latitude = latest.getLatitude();
        info.longitude = latest.getLongitude();

        try {
            // Asks for at most one result. Geocoder lookups can block on network I/O, so the
            // caller waits for them.
            List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(info.latitude, info.longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address place = addresses.get(0);
                info.cityName = place.getLocality();
                info.provinceName = place.getAdminArea();
                info.address = place.getAddressLine(0);
                String postalCode = place.getPostalCode();
                // Only codes of 1 to 9 digits become cityCode, which keeps parseInt within int
                // range. For example, "100000" gives 100000, while a code with letters or a
                // 10-digit code leaves cityCode at 0.
                if (postalCode != null && postalCode.matches("\\d{1,9}")) {
                    info.cityCode = Integer.parseInt(postalCode);
                }
            }
        } catch (Exception ex) {
            Log.w(TAG, "Place Lookup Failed => " + ex.getMessage());
        }

        return info;
    }
}

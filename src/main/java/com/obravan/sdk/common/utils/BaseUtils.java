/*
 * Reads the app and device facts that requests are tagged with, and turns an HTTP reply into a
 * result code plus body. The facts are manifest meta-data such as the channel id and app key, the
 * Android id, the phone's device id, brand, model and version code. Every reader catches its own
 * failure and gives null or 0 instead of throwing, so callers must check for those values.
 * getStringResponse writes the code into the caller's map, because a refused reply and a broken
 * reply both return an empty string.
 */
package com.obravan.sdk.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class BaseUtils {

    private static final String TAG = "BaseUtils";

    /**
     * A meta-data value of the manifest's application as text, or null when it is not there.
     */
    public static String getAppMeta(Context context, String name) {
        try {
            // GET_META_DATA is needed, or metaData comes back null. A package that cannot be found
            // is caught below and yields null.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.containsKey(name)) {
                // String.valueOf turns any meta-data type into text, so an integer 7 put in the
                // manifest comes back as "7".
                return String.valueOf(info.metaData.get(name));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * The channel id of this build, such as "b3_a".
     */
    public static String getCPID(Context context) {
        return getAppMeta(context, "CPID");
    }

    public static String getAppKey(Context context) {
        return getAppMeta(context, "APP_KEY");
    }

    public static String getDid(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Null when the device id cannot be read, as without the phone permission.
     */
    public static String getIMEI(Context context) {
        try {
            TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telManager.getDeviceId();
        } catch (Throwable throwable) {
            return null;
        }
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getVersionCode(Context context) {
        try {
            // Any failure to read the package info gives 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception ex) {
            return 0;
        }
    }

    /**
     * Puts the reply's result code under RESULT_CODE into result (-1 for a body that is not a
     * reply), and returns the body when that code is 0, else "".
     */
    public static String getStringResponse(HttpResponse response, Context context, HashMap<String, Object> result, int action) {
        try {
            // The body is decoded as UTF-8. A body that is not JSON, or has no integer
            // RESULT_CODE, throws and lands in the catch. For example, {"x":1} stores -1 and
            // returns "".
            String body = EntityUtils.toString(response.getEntity(), "UTF-8");
            int resultCode = new JSONObject(body).getInt(BaseConstant.RESULT_CODE);
            result.put(BaseConstant.RESULT_CODE, resultCode);
            // A reply with code 3 stores 3 and returns "", so only the map tells a refused reply
            // apart from a good one.
            return (resultCode == 0) ? body : "";
        } catch (Exception ex) {
            // action is used only to label this log line.
            Log.e(TAG, "Bad response of action " + action + " => " + ex.getMessage());
            result.put(BaseConstant.RESULT_CODE, -1);
            return "";
        }
    }
}

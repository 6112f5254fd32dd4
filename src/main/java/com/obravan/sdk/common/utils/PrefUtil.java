/*
 * Keeps the access token of the last login in the app's private "obravan_account" preference file,
 * so the token survives restarts.
 */
package com.obravan.sdk.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefUtil {

    private static final String PREF_NAME = "obravan_account";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The access token of the last login, or null before any.
     */
    public static String getAccessToken(Context context) {
        return getPreferences(context).getString(BaseConstant.ACCESSTOKEN, null);
    }

    public static void setAccessToken(Context context, String accessToken) {
        // commit writes before it returns, so a read right after sees the new token. Passing null
        // removes the key, and the getter then gives null again.
        getPreferences(context).edit().putString(BaseConstant.ACCESSTOKEN, accessToken).commit();
    }
}

/*
 * Connects the CloudPush library: registration at application start with the app id from config,
 * start with the game activity, and player tags through setUserInfo.
 */
package com.obravan.plugins.push.provider;

import android.app.Activity;
import android.util.Log;

import com.cloudpush.sdk.CloudPush;
import com.obravan.app.GameActivity;
import com.obravan.app.GameApplication;
import com.obravan.plugins.push.IPushProvider;

import org.json.JSONObject;

/**
 * PushManager builds this by name from the PUSH CLASS entry: it registers the app with the push
 * service, starts it with the activity and tags the device with the player.
 */
public class CloudPushProvider implements IPushProvider
{
    @Override
    public void onApplicationCreate(GameApplication app, JSONObject config)
    {
        try {
            // Expects config shaped as CONFIG holding APP_ID; either key missing throws and lands
            // in the catch.
            String appId = config.getJSONObject("CONFIG").getString("APP_ID");
            Log.d("Landlord", "Cloud Push Registering => " + appId);
            CloudPush.register(app, appId);
        } catch (Exception ex) {
            ex.printStackTrace();
            // Failures are not swallowed: the caller gets an IllegalArgumentException.
            throw new IllegalArgumentException("Cloud Push Provider Config Error!");
        }
    }

    @Override
    public void onActivityCreate(GameActivity activity)
    {
        CloudPush.start(activity);
    }

    @Override
    public void setUserInfo(Activity activity, String channelId, String memberId, String level)
    {
        // The activity is not passed on; only the three strings reach the library.
        CloudPush.setUserInfo(channelId, memberId, level);
    }
}

/*
 * Push-service contract: registered at application start with its config, started with the
 * activity, then tagged with the player's channel, member id and level.
 */
package com.obravan.plugins.push;

import android.app.Activity;

import com.obravan.app.GameActivity;
import com.obravan.app.GameApplication;

import org.json.JSONObject;

/**
 * A push service as PushManager drives it; config is the PUSH object.
 */
public interface IPushProvider
{
    void onApplicationCreate(GameApplication app, JSONObject config);

    void onActivityCreate(GameActivity activity);

    void setUserInfo(Activity activity, String channelId, String memberId, String level);
}

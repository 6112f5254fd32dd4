/*
 * State is static: register clears started, and start sets it only while an appId is held.
 */
package com.cloudpush.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Stand-in for a push service SDK (outside code): it receives no messages, and keeps the
 * registration, the start and the user tags it is given.
 */
public class CloudPush {

    public static volatile String appId = null;
    public static volatile boolean started = false;
    public static volatile String channelId = null;
    public static volatile String memberId = null;
    public static volatile String level = null;

    public static void register(Context context, String pushAppId) {
        Log.d("CloudPush", "register " + pushAppId);
        appId = pushAppId;
        started = false;
    }

    public static void start(Activity activity) {
        Log.d("CloudPush", "start " + appId);
        started = appId != null;
    }

    public static void setUserInfo(String userChannelId, String userMemberId, String userLevel) {
        Log.d("CloudPush", "user " + userChannelId + " / " + userMemberId + " / " + userLevel);
        channelId = userChannelId;
        memberId = userMemberId;
        level = userLevel;
    }
}

/*
 * UMGameAgent's stub start reads just appKey and channelId.
 */
package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for UMeng's analytics SDK (outside code): only the start-up config that the provider
 * builds.
 */
public class MobclickAgent {

    public static class UMAnalyticsConfig {

        public final Context context;
        public final String appKey;
        public final String channelId;

        public UMAnalyticsConfig(Context context, String appKey, String channelId) {
            this.context = context;
            this.appKey = appKey;
            this.channelId = channelId;
        }
    }
}

/*
 * Checks through GameActivity's static entry points that analytics calls reach the UMeng agent
 * stub in order and with their arguments, and that analytics and push stay off when their config
 * entries are missing or name no loadable class. The tests read the static fields the stubs fill,
 * and the config tests first restart the app from an edited copy of the shipped config.
 */
package com.obravan.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.cloudpush.sdk.CloudPush;
import com.obravan.GameTestBase;
import com.obravan.app.GameActivity;
import com.obravan.plugins.analytics.AnalyticsManager;
import com.obravan.plugins.push.PushManager;
import com.umeng.analytics.game.UMGameAgent;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

public class AnalyticsPushTest extends GameTestBase {

    @Test
    public void luaAnalyticsCallsReachTheAgent() throws Exception {
        launch();
        GameActivity.logEvent("open_shop");
        GameActivity.logEventWithParam("buy_click", "gold");
        GameActivity.logRewards("金币", 100, 1.5f, 2);
        GameActivity.logItemUse("记牌器", 1, 5f);
        GameActivity.logItemBuy("记牌器", 2, 5f);
        GameActivity.logStartLevelEvent("L1");
        GameActivity.logFinishLevelEvent("L1");
        GameActivity.logFailLevelEvent("L2");

        List<String> expected = Arrays.asList("event open_shop", "event buy_click gold", "bonus 金币 100 1.5 2",
                "use 记牌器 1 5.0", "buy 记牌器 2 5.0", "startLevel L1", "finishLevel L1", "failLevel L2");
        List<String> recorded = UMGameAgent.recorded;
        // Compares only the last eight lines, since the static list may also hold lines from the
        // launch or earlier tests; 5f prints as "5.0" because the stub's parameters are doubles.
        assertEquals(expected, recorded.subList(recorded.size() - expected.size(), recorded.size()));
    }

    @Test
    public void analyticsStaysOffWithoutConfigOrLoadableClass() throws Exception {
        JSONObject config = shippedConfig();
        config.remove("ANALYTICS");
        restartApp(config, AnalyticsManager.class);
        launch();
        GameActivity.logEvent("without_config");

        config.put("ANALYTICS", new JSONObject().put("CLASS", "com.obravan.plugins.analytics.provider.Missing"));
        restartApp(config, AnalyticsManager.class);
        launch();
        GameActivity.logEvent("without_class");

        // Searches the whole list, so it relies on no event line being left from before this test.
        assertFalse(UMGameAgent.recorded.toString(), UMGameAgent.recorded.toString().contains("event"));
    }

    @Test
    public void withoutPushTheAppStartsAndUserInfoIsDropped() throws Exception {
        // Cleared first so that any non-null value afterwards comes from this run.
        CloudPush.appId = null;
        CloudPush.memberId = null;
        JSONObject config = shippedConfig();
        config.remove("PUSH");
        restartApp(config, PushManager.class);
        launch();
        GameActivity.callExtendInfoSubmit("10002", "nick", "title", "5", "0", "10");

        assertNull(CloudPush.appId);
        assertNull(CloudPush.memberId);
        assertEquals(false, CloudPush.started);
    }
}

/*
 * Checks the app shell around the game. It covers what application startup sets up, the launcher
 * shortcut on first run, how lifecycle events reach the analytics record, and when the process is
 * ended. It also checks the config values Lua can query and the SIM values read from telephony.
 * Process death is seen through ShadowProcess, and shortcut requests through the broadcasts the
 * application sent.
 */
package com.obravan.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.cloudpush.sdk.CloudPush;
import com.obravan.games.landlord.Landlord;
import com.obravan.net.Hosts;
import com.obravan.sdk.common.utils.MobileNetworkOperators;
import com.umeng.analytics.game.UMGameAgent;
import com.obravan.GameTestBase;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;

public class AppShellTest extends GameTestBase {

    private static boolean killed() {
        return ShadowProcess.wasKilled(android.os.Process.myPid());
    }

    private static List<Intent> shortcuts() {
        // Shortcut requests go out as broadcasts, so this list counts them.
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
    }

    @Test
    public void appStartCreatesManagersAndHostsAndFirstRunShortcut() throws Exception {
        // Checked before launch, because the application's onCreate has already run when the test
        // starts; its start record holds the app key and channel id.
        assertTrue(UMGameAgent.recorded.toString(), UMGameAgent.recorded.contains("start kxddz-umeng-app b3_a"));
        assertEquals("kxddz-push-app", CloudPush.appId);

        Landlord game = launch();
        // The launch has pointed the hosts at the local server that launchController starts.
        assertEquals("127.0.0.1:18631", Hosts.API_SERVER);
        assertEquals("http://127.0.0.1:18631/avatar", Hosts.AVATAR_UPLOAD_URL);
        assertTrue(UMGameAgent.recorded.contains("init"));
        assertTrue(CloudPush.started);

        assertEquals(1, shortcuts().size());
        Intent shortcut = shortcuts().get(0);
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
        assertEquals("开心斗地主", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
        Intent target = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals(Landlord.class.getName(), target.getComponent().getClassName());

        // A second launch in the same test finds the first run already recorded, so no second
        // broadcast is sent.
        launch();
        assertEquals("a second run asks for no shortcut", 1, shortcuts().size());
    }

    @Test
    public void shortcutFollowsInstallShortcutMetaData() throws Exception {
        android.os.Bundle meta = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).applicationInfo.metaData;

        // The meta-data is edited in the package manager's live copy, which is read again at each
        // launch; "None" turns the shortcut off.
        meta.putString("INSTALL_SHORTCUT", "None");
        launch();
        assertEquals(0, shortcuts().size());

        meta.putString("INSTALL_SHORTCUT", "com.obravan.games.landlord.Other");
        // Clearing game_settings forgets the first run, so this launch asks for a shortcut again,
        // now to the class named in the meta-data.
        RuntimeEnvironment.getApplication().getSharedPreferences("game_settings", 0).edit().clear().commit();
        launch();
        Intent target = shortcuts().get(0).getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
        assertEquals("com.obravan.games.landlord.Other", target.getComponent().getClassName());
    }

    @Test
    public void lifecycleReachesManagersAndFinishEndsProcess() throws Exception {
        ActivityController<Landlord> controller = launchController();
        // A full trip to the background and back, a new intent and an activity result must all
        // leave the process alive, with resume as the last analytics record.
        controller.pause().stop().restart().start().resume()
                .newIntent(new Intent("again"));
        controller.get().onActivityResult(1, 0, null);
        assertTrue(UMGameAgent.recorded.contains("pause"));
        assertEquals("resume", UMGameAgent.recorded.get(UMGameAgent.recorded.size() - 1));
        assertFalse(killed());

        controller.get().finish();
        // finish alone kills the process, before any destroy.
        assertTrue(killed());
        controller.pause().stop().destroy();

        // The kill record is cleared so the next check sees only what the second activity's
        // destroy does.
        ShadowProcess.clearKilledProcesses();
        launchController().pause().stop().destroy();
        assertTrue("onDestroy without finish ends the process too", killed());
    }

    @Test
    public void luaConfigQueries() throws Exception {
        launch();
        // Each query reads the installed config; these values are the shipped ones.
        assertEquals("b3_a", ExBaseGame.getChannel());
        assertEquals("http://127.0.0.1:18631/plugin/update", ExBaseGame.getPluginUpdateUrl());
        assertEquals("com.veltatec.kxddz.voice", ExBaseGame.getVoicePluginPackage());
        assertEquals("800012345", ExBaseGame.getServiceQQ());
        assertEquals("400-012-3456", ExBaseGame.getServiceTel());

        JSONObject config = shippedConfig();
        config.remove("PLUGIN");
        config.remove("SERVICE_QQ");
        setStatic(com.obravan.config.ConfigManager.class, "s_config", config);
        // A missing SERVICE_QQ gives an empty string, while a missing PLUGIN section makes both
        // plugin queries throw IllegalArgumentException.
        assertEquals("", ExBaseGame.getServiceQQ());
        try {
            ExBaseGame.getPluginUpdateUrl();
            throw new AssertionError("no PLUGIN must throw");
        } catch (IllegalArgumentException expected) {
        }
        try {
            ExBaseGame.getVoicePluginPackage();
            throw new AssertionError("no PLUGIN must throw");
        } catch (IllegalArgumentException expected) {
        }
    }

    /** System.currentTimeMillis is the JVM's here, so the hiding time is moved back instead. */
    private static void hiddenSecondsAgo(GameActivity game, int seconds) throws Exception {
        java.lang.reflect.Field stamp = GameActivity.class.getDeclaredField("mUIHiddenTimeStamp");
        stamp.setAccessible(true);
        // For example, 601 seconds puts the stamp 601000 ms before now.
        stamp.set(game, System.currentTimeMillis() - seconds * 1000L);
    }

    @Test
    public void backgroundForTenMinutesThenTrimEndsProcess() throws Exception {
        ActivityController<Landlord> controller = launchController();
        Landlord game = controller.get();

        // UI_HIDDEN records when the game left view; a later trim compares that time against ten
        // minutes.
        game.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        hiddenSecondsAgo(game, 599);
        // 599 seconds is under the 600-second limit, so this trim leaves the process alive.
        game.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_MODERATE);
        assertFalse(killed());

        controller.pause().resume();
        // Resume clears the hidden time, so a trim with no new UI_HIDDEN ends nothing.
        game.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_MODERATE);
        assertFalse("resume clears the hidden time", killed());

        game.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        hiddenSecondsAgo(game, 601);
        // 601 seconds is past the limit, so this trim ends the process.
        game.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_MODERATE);
        assertTrue(killed());
    }

    @Test
    public void simValuesFromTelephony() throws Exception {
        TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
        // Without this permission the shadow would refuse the reads below.
        shadowOf(tm).setReadPhoneStatePermission(true);
        shadowOf(tm).setSubscriberId("460011234567890");
        shadowOf(tm).setSimSerialNumber("89860112345678901234");
        shadowOf(tm).setLine1Number("13800138000");
        // MobileNetworkOperators caches the SIM card and the carrier in statics, so both are reset
        // to make the next calls use the telephony values set above.
        setStatic(MobileNetworkOperators.class, "s_SimCard", null);
        setStatic(MobileNetworkOperators.class, "s_Carrier", -1);

        // The carrier and both issuer codes come from the subscriber id and SIM serial set above.
        assertEquals(MobileNetworkOperators.Carrier_10010, MobileNetworkOperators.getCurrentCarrier());
        assertEquals("01", MobileNetworkOperators.getIssuerCodeFromIMSI(MobileNetworkOperators.getIMSI()));
        assertEquals("01", MobileNetworkOperators.getIssuerCodeFromICCID(MobileNetworkOperators.getICCID()));
        assertEquals("13800138000", MobileNetworkOperators.getNativePhoneNumber(RuntimeEnvironment.getApplication()));
    }
}

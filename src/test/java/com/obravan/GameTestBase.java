/*
 * Base class for the Robolectric tests. It launches the Landlord activity, starts GameServerStub
 * on the API host, and offers helpers to write private statics, rerun application startup with a
 * chosen config, and wait for answers from background threads. Answers reach the tests as
 * "handle:value" lines in Cocos2dxLuaJavaBridge.sent, which luaAnswer scans while waitFor keeps
 * draining the main looper. The After hook empties every shared record and drops the cached
 * config, because these statics outlive a single test.
 */
package com.obravan;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obravan.app.GameApplication;
import com.obravan.config.ConfigManager;
import com.obravan.games.landlord.Landlord;
import com.obravan.net.Hosts;
import com.obravan.stub.GameServerStub;
import com.umeng.analytics.game.UMGameAgent;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Launches the game as the app joins it, with the stand-in server running, and waits for what
 * the request threads hand back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

    /** What the stubs kept is cleared after each test, so the next one sees its own app create. */
    @After
    public void clearRecordsAndConfigOverride() throws Exception {
        Cocos2dxLuaJavaBridge.sent.clear();
        UMGameAgent.recorded.clear();
        GameServerStub.clearRequests();
        setStatic(ConfigManager.class, "s_config", null);
    }

    protected static ActivityController<Landlord> launchController() throws Exception {
        // setup runs the whole activity start, and the server starts only afterwards because it
        // binds to Hosts.API_SERVER as startup left it.
        ActivityController<Landlord> controller = Robolectric.buildActivity(Landlord.class).setup();
        GameServerStub.start(Hosts.API_SERVER);
        return controller;
    }

    protected static Landlord launch() throws Exception {
        return launchController().get();
    }

    protected static JSONObject shippedConfig() throws Exception {
        // Clearing the cached config first makes getConfig load the shipped one again. Parsing its
        // text gives a separate copy that tests can edit before installing it.
        setStatic(ConfigManager.class, "s_config", null);
        return new JSONObject(ConfigManager.getConfig(RuntimeEnvironment.getApplication()).toString());
    }

    /** Application create again, as a new process with this config would run it. */
    protected static void restartApp(JSONObject config, Class<?>... managers) throws Exception {
        for (Class<?> manager : managers) {
            setStatic(manager, "_isActive", false);
        }
        // The config is installed before onCreate runs again, so startup reads it instead of the
        // shipped one.
        setStatic(ConfigManager.class, "s_config", config);
        ((GameApplication) RuntimeEnvironment.getApplication()).onCreate();
    }

    protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        // Private fields can be written this way; a wrong field name throws NoSuchFieldException
        // and fails the test.
        field.setAccessible(true);
        field.set(null, value);
    }

    protected static void idle() {
        // Runs every task queued on the main looper, which is how callbacks posted from request
        // threads get delivered during a test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds with a 20 ms sleep each, about 10 seconds plus idling time, before
        // failing. The looper is idled every round because answers are often posted there.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("Timed out waiting for " + what);
    }

    /** The value Lua's function handle got. */
    protected static String luaAnswer(int handle) throws InterruptedException {
        // The colon keeps handle 1 from matching a line meant for handle 11.
        String prefix = handle + ":";
        String[] found = new String[1];
        waitFor("Lua answer " + handle, () -> {
            // Locks the list because request threads append to it while this loop reads. The first
            // matching line wins, so a handle used twice in one test returns its oldest answer.
            synchronized (Cocos2dxLuaJavaBridge.sent) {
                for (String line : Cocos2dxLuaJavaBridge.sent) {
                    if (line.startsWith(prefix)) {
                        found[0] = line.substring(prefix.length());
                        return true;
                    }
                }
            }
            return false;
        });
        return found[0];
    }
}

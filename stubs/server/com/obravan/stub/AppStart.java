/*
 * waitForLua gives up after 500 rounds of idling the main looper and sleeping 20 ms, about 10 s,
 * and returns without error if the handle was never released.
 */
package com.obravan.stub;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.obravan.app.ExBaseGame;
import com.obravan.games.landlord.Landlord;
import com.obravan.net.Hosts;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start of the app here: Robolectric stands in for the Android device. It launches Landlord
 * with the stand-in game server running and the app's log printed, makes the calls a Lua script
 * makes at start (login, then a pay that the pay SDK stand-in answers unpaid), and closes the game.
 * Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        ActivityController<Landlord> game = Robolectric.buildActivity(Landlord.class).setup();
        GameServerStub.start(Hosts.API_SERVER);
        System.out.println("Landlord started, server " + Hosts.API_SERVER + ", channel " + ExBaseGame.getChannel());

        ExBaseGame.login("0", "player1", "secret", 0, 1);
        waitForLua(1);
        ExBaseGame.pay("G1", 6.0, "10001", "player1", "金币", "", "lang101", 2);
        waitForLua(2);
        System.out.println("Lua got: " + Cocos2dxLuaJavaBridge.sent);

        game.pause().stop().destroy();
    }

    private static void waitForLua(int handle) throws InterruptedException {
        for (int i = 0; i < 500 && !Cocos2dxLuaJavaBridge.released.contains(handle); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}

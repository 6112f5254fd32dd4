/*
 * Drives the account paths Lua calls through ExBaseGame and GameActivity statics: login, session
 * check, the exit dialog, the game-center and more-games pages, and role info. It checks what Lua
 * gets back, what GameServerStub received and what the SDK records hold. Each call passes a
 * handle, and luaAnswer reads the answer for that handle.
 */
package com.obravan.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.cloudpush.sdk.CloudPush;
import com.obravan.GameTestBase;
import com.obravan.app.ExBaseGame;
import com.obravan.app.GameActivity;
import com.obravan.games.landlord.Landlord;
import com.obravan.sdk.common.utils.PrefUtil;
import com.obravan.stub.GameServerStub;
import com.umeng.analytics.game.UMGameAgent;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

public class AccountTest extends GameTestBase {

    @Test
    public void loginFromLuaKeepsSessionAndEmptyNameGetsError() throws Exception {
        Landlord game = launch();
        // The last argument is the Lua handle for the reply; the others fill the /validate
        // request, and the password shows up under t_p below.
        ExBaseGame.login("m7", "alice", "pw", 0, 11);
        JSONObject reply = new JSONObject(luaAnswer(11));

        assertEquals("alice", reply.getString("u"));
        assertFalse(reply.getString("uid").isEmpty());
        // The token in the reply is the one PrefUtil saved, which later session checks reuse.
        assertEquals(reply.getString("access_token"), PrefUtil.getAccessToken(game));
        assertEquals("pw", GameServerStub.lastRequest("/validate").get("t_p"));
        // t_appId and pid come from the app's meta-data and config, not from the login arguments.
        assertEquals("kxddz_baidu", GameServerStub.lastRequest("/validate").get("t_appId"));
        assertEquals("b3_a", GameServerStub.lastRequest("/validate").get("pid"));

        ExBaseGame.login("m7", "", "pw", 0, 12);
        // An empty name gets "-1" instead of a JSON reply.
        assertEquals("-1", luaAnswer(12));
    }

    @Test
    public void validateRepeatsKeptSessionOrAnswersError() throws Exception {
        launch();
        // cleanUp drops any session the launch restored, so the first check has nothing to repeat.
        AccountManager.cleanUp();
        ExBaseGame.validateSession(21);
        assertEquals("no session kept", "-1", luaAnswer(21));

        ExBaseGame.login("m8", "bob", "pw", 1, 22);
        JSONObject login = new JSONObject(luaAnswer(22));
        // A refused login in between must leave the session kept by the good login untouched.
        ExBaseGame.login("m9", "", "pw", 0, 23);
        assertEquals("refused login", "-1", luaAnswer(23));
        ExBaseGame.validateSession(24);
        JSONObject again = new JSONObject(luaAnswer(24));

        assertEquals(login.getString("uid"), again.getString("uid"));
        // The repeated check sends the kept token as its password, and the 1 given in the bob
        // login under t_m.
        assertEquals(login.getString("access_token"), GameServerStub.lastRequest("/validate").get("t_p"));
        assertEquals("1", GameServerStub.lastRequest("/validate").get("t_m"));
    }

    @Test
    public void gameExitAsksThenEndsOnlyOnConfirm() throws Exception {
        Landlord game = launch();

        GameActivity.gameExit(31);
        waitFor("exit dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The negative button dismisses the dialog, leaving the activity running and the process
        // alive.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(game.isFinishing());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

        GameActivity.gameExit(0);
        // Waiting on the number of dialogs shown, not just the latest one, makes sure the new
        // dialog is seen rather than the one already dismissed.
        waitFor("second exit dialog", () -> ShadowAlertDialog.getShownDialogs().size() == 2);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(game.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        // Confirming both finishes the activity and kills the process, and the signOff record
        // shows the account was signed out.
        assertTrue("cleanUp signs the account out", UMGameAgent.recorded.contains("signOff"));
    }

    @Test
    public void gameCenterAndMoreGamesOpenConfiguredPages() throws Exception {
        Landlord game = launch();
        ExBaseGame.gameCenter(41);
        // The page opened is the URL from the shipped config.
        assertEquals("http://127.0.0.1:18631/gamecenter", shadowOf(game).getNextStartedActivity().getDataString());

        assertTrue(ExBaseGame.moreGamesEnabled());
        GameActivity.viewMoreGames();
        Intent page = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://127.0.0.1:18631/moregames", page.getDataString());

        JSONObject config = shippedConfig();
        // Removing MORE_GAMES_URL from a config copy and installing it turns the feature off
        // without a restart, because the config is read on every call.
        config.getJSONObject("ACCOUNT").remove("MORE_GAMES_URL");
        setStatic(com.obravan.config.ConfigManager.class, "s_config", config);
        assertFalse(ExBaseGame.moreGamesEnabled());
        GameActivity.viewMoreGames();
        // With no URL, no activity is started at all.
        assertEquals(null, shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void extendInfoReachesAnalyticsPushAndAccount() throws Exception {
        launch();
        // One call feeds the analytics sign-in, the CloudPush fields and
        // AccountManager.s_roleInfo. As the asserts show, the first argument is the member id, the
        // second the nickname, the fourth the level and the last the balance.
        GameActivity.callExtendInfoSubmit("10001", "阿飞", "农民", "12", "3", "500");

        assertTrue(UMGameAgent.recorded.contains("signIn 10001"));
        assertEquals("b3_a", CloudPush.channelId);
        assertEquals("10001", CloudPush.memberId);
        assertEquals("12", CloudPush.level);
        assertEquals("阿飞", AccountManager.s_roleInfo.get("nickname"));
        assertEquals("500", AccountManager.s_roleInfo.get("balance"));
    }
}

/*
 * Holds the player's session and answers Lua's account calls. startLogin and validate both send
 * Api.validate with a listener from loginListener. A good reply fills the static uid, user name
 * and mode and stores the access token, and either outcome goes to the Lua handle the activity
 * holds. cleanUp clears the session, and the game centre and more-games pages take their URLs from
 * the ACCOUNT config section.
 */
package com.obravan.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.obravan.app.GameActivity;
import com.obravan.app.GameApplication;
import com.obravan.app.IExitCallback;
import com.obravan.config.ConfigManager;
import com.obravan.net.Api;
import com.obravan.plugins.analytics.AnalyticsManager;
import com.obravan.sdk.common.net.ApiRequestListener;
import com.obravan.sdk.common.utils.BaseConstant;
import com.obravan.sdk.common.utils.BaseUtils;
import com.obravan.sdk.common.utils.PrefUtil;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * The game's account: login and re-validation with the game's API server, the exit dialog and the
 * pages that the ACCOUNT config names. This channel has no account SDK, so the lifecycle calls
 * have nothing to forward to.
 */
public class AccountManager {

    /**
     * The application given to onApplicationCreate; isMoreGamesEnabled reads config through it, so
     * that call must come first.
     */
    private static GameApplication s_application = null;

    /**
     * The kept session: the login reply's uid and user name, and the mode it was made with.
     */
    private static String s_uid = null;
    private static String s_username = null;
    private static int s_loginMode = 0;

    /**
     * Role details from the last callExtendInfoSubmit, replaced whole on each call and set to null
     * by cleanUp.
     */
    static HashMap<String, String> s_roleInfo = null;

    public static void onApplicationCreate(GameApplication application) {
        s_application = application;
    }

    public static void onActivityCreate(GameActivity activity) {
    }

    public static void onActivityStart(GameActivity activity) {
    }

    public static void onActivityRestart(GameActivity activity) {
    }

    public static void onActivityStop(GameActivity activity) {
    }

    public static void onActivityPause(GameActivity activity) {
    }

    public static void onActivityResume(GameActivity activity) {
    }

    public static void onActivityDestroy(GameActivity activity) {
    }

    public static void onNewIntent(GameActivity activity, Intent intent) {
    }

    public static void onAttachedToWindow(GameActivity activity) {
    }

    public static void onActivityResult(GameActivity activity, int requestCode, int resultCode, Intent data) {
    }

    public static void startLogin(GameActivity activity, String memberId, String username, String password, int loginMode) {
        // The mode passed here is what loginListener keeps on success, so a later validate repeats
        // it.
        Api.validate(activity, loginListener(activity, loginMode), username, memberId, password, BaseUtils.getAppKey(activity), loginMode);
    }

    /**
     * Validates the kept session again with its access token; without one, Lua gets the error
     * answer.
     */
    public static void validate(GameActivity activity) {
        String accessToken = PrefUtil.getAccessToken(activity);
        // Both a user name from an earlier success and a stored token are needed; after cleanUp
        // s_username is null, so this branch answers -1 even though the token is still stored.
        if (TextUtils.isEmpty(s_username) || TextUtils.isEmpty(accessToken)) {
            Log.w("Landlord", "No Session To Validate.");
            activity.setLuaCallbackError();
            return;
        }
        // Same request as startLogin, with the kept uid as member id and the access token in the
        // password's place, so a success renews the session through the same listener.
        Api.validate(activity, loginListener(activity, s_loginMode), s_username, s_uid, accessToken, BaseUtils.getAppKey(activity), s_loginMode);
    }

    /**
     * A login reply goes to Lua as JSON, and its session is kept with the mode it was made with.
     */
    private static ApiRequestListener loginListener(final GameActivity activity, final int loginMode) {
        return new ApiRequestListener() {

            @SuppressWarnings("unchecked")
            public boolean onSuccess(int method, Object result) {
                HashMap<String, Object> reply = (HashMap<String, Object>) result;
                s_uid = (String) reply.get(BaseConstant.UID);
                s_username = (String) reply.get(BaseConstant.USERNAME);
                s_loginMode = loginMode;
                PrefUtil.setAccessToken(activity, (String) reply.get(BaseConstant.ACCESSTOKEN));
                // t_uid is taken only when present, so a reply without it leaves the earlier
                // s_thirdUid in place.
                if (reply.containsKey(BaseConstant.THIRD_UID)) {
                    GameActivity.s_thirdUid = (String) reply.get(BaseConstant.THIRD_UID);
                }
                // The whole reply, token included, goes to Lua as one JSON object; LuaCallback is
                // read now, so the answer goes to whichever handle the last Lua entry stored.
                activity.setLuaCallback(activity.LuaCallback, new JSONObject(reply).toString());
                return true;
            }

            public boolean onError(int method, int statusCode) {
                Log.e("Landlord", "Login Fail, statusCode = " + statusCode);
                // statusCode may be an HTTP status, a server result code or -1; Lua gets -1 in
                // every case.
                activity.setLuaCallbackError();
                return true;
            }
        };
    }

    /**
     * Asks the player to confirm: confirm gives onExit(true), cancel gives onCancel().
     */
    public static void doGameExit(GameActivity activity, final IExitCallback callback) {
        // Not cancelable, so the back key and touches outside cannot close it; the player must
        // press one of the two buttons.
        new AlertDialog.Builder(activity)
                .setMessage("确定要退出游戏吗？")
                .setCancelable(false)
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onExit(true);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancel();
                    }
                })
                .show();
    }

    /**
     * Ends the session; 0 lets the game finish.
     */
    public static int cleanUp() {
        // Analytics is told first; then only uid, user name and role info are cleared, while
        // s_loginMode and the stored access token stay.
        AnalyticsManager.onAccountSignOut();
        s_uid = null;
        s_username = null;
        s_roleInfo = null;
        return 0;
    }

    public static void callExtendInfoSubmit(String id, String nickname, String title, String level, String vipLevel, String balance) {
        // A fresh map each call, so a map taken from s_roleInfo earlier is not changed by later
        // submits; null arguments stay as null values.
        HashMap<String, String> roleInfo = new HashMap<String, String>();
        roleInfo.put("id", id);
        roleInfo.put("nickname", nickname);
        roleInfo.put("title", title);
        roleInfo.put("level", level);
        roleInfo.put("vipLevel", vipLevel);
        roleInfo.put("balance", balance);
        s_roleInfo = roleInfo;
    }

    public static void startGameCenter(GameActivity activity) {
        openPage(activity, "GAME_CENTER_URL");
    }

    public static boolean isMoreGamesEnabled() {
        return !TextUtils.isEmpty(getAccountConfig(s_application).optString("MORE_GAMES_URL"));
    }

    public static void viewMoreGames(GameActivity activity) {
        openPage(activity, "MORE_GAMES_URL");
    }

    private static JSONObject getAccountConfig(Context context) {
        JSONObject config = ConfigManager.getConfig(context).optJSONObject("ACCOUNT");
        // An absent or non-object ACCOUNT gives an empty object, and optString then returns the
        // empty string, so callers only handle empty URLs.
        return (config != null) ? config : new JSONObject();
    }

    private static void openPage(Activity activity, String key) {
        String url = getAccountConfig(activity).optString(key);
        if (TextUtils.isEmpty(url)) {
            Log.w("Landlord", "Config Not Found : ACCOUNT => " + key);
            return;
        }
        // The URL goes to whatever app handles ACTION_VIEW for it, such as a browser for an http
        // address.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}

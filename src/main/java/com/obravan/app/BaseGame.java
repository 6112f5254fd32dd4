/*
 * Base of the game activity. onCreate records the newest instance in s_instance for the static
 * helpers, and LuaCallback holds the handle that setLuaCallback and setLuaCallbackError answer and
 * release. It also offers toasts from any thread, a first-run flag kept in preferences, a
 * launcher-shortcut broadcast and small manifest and device queries.
 */
package com.obravan.app;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.obravan.sdk.common.utils.BaseUtils;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * The game's activity base: the running instance, the Lua answers and the device helpers.
 */
public abstract class BaseGame extends Activity {
	
	/**
	 * Static calls such as getCPID and the ExBaseGame entries go through this, so they need an
	 * activity to have run onCreate.
	 */
	protected static BaseGame s_instance = null;
	
	/**
	 * The SDK user id put in orders, set from the login reply's t_uid.
	 */
	public static String s_thirdUid = null;
	
	/**
	 * The Lua function handle of the call in progress.
	 */
	public int LuaCallback = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		s_instance = this;
	}
	
	/**
	 * Sends value to the Lua function and releases it. Handles of 0 or below are no callback.
	 */
	public void setLuaCallback(int luaFunction, String value) {
		// Releasing right after the one call means each handle answers once; 0, the field's
		// starting value, sends nothing.
		if(luaFunction > 0) {
			Cocos2dxLuaJavaBridge.callLuaFunctionWithString(luaFunction, value);
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luaFunction);
		}
	}
	
	public void setLuaCallbackError() {
		// Errors are the plain string -1, sent to the handle last stored in LuaCallback.
		setLuaCallback(LuaCallback, "-1");
	}
	
	public void setGlobalLuaCallback(String functionName, String value) {
		Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(functionName, value);
	}
	
	public void showToast(final String message, final int duration) {
		// Toasts must be shown on the UI thread, so callers on other threads can use this
		// directly.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(BaseGame.this, message, duration).show();
			}
		});
	}
	
	/**
	 * An order of the single-player game carries no order id of the game server.
	 */
	public boolean isSinglePayOrder(String orderId) {
		return TextUtils.isEmpty(orderId);
	}
	
	public boolean isReviewMode() {
		return "true".equalsIgnoreCase(BaseUtils.getAppMeta(this, "REVIEW_MODE"));
	}
	
	/**
	 * Ends the process as onTrimMemory does; never System.exit.
	 */
	public void exitProcess() {
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	public static String getCPID() {
		return BaseUtils.getCPID(s_instance);
	}
	
	/**
	 * True once per install.
	 */
	protected boolean isFirstRun() {
		SharedPreferences sp = getSharedPreferences("game_settings", MODE_PRIVATE);
		// Defaults to true when the key was never written, then writes false at once; commit saves
		// synchronously, so every later call, even after a restart, returns false.
		boolean firstRun = sp.getBoolean("first_run", true);
		if(firstRun) {
			sp.edit().putBoolean("first_run", false).commit();
		}
		return firstRun;
	}
	
	/**
	 * Asks the launcher for a shortcut to className, or to this activity when className is null.
	 */
	protected void installShortcut(int icon, String name, String className) {
		Intent launchIntent = new Intent(Intent.ACTION_MAIN);
		launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		// A null className falls back to the runtime class, which is the concrete game activity
		// rather than BaseGame.
		launchIntent.setClassName(this, (className != null) ? className : getClass().getName());
		
		Intent shortcut = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, icon));
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
		sendBroadcast(shortcut);
	}
	
	protected String getAppName() {
		return getApplicationInfo().loadLabel(getPackageManager()).toString();
	}
	
	protected String getCustomerServiceQQ() {
		return "";
	}
	
	protected String getCustomerServiceTel() {
		return "";
	}
}

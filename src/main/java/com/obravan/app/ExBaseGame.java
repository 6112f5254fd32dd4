/*
 * Bridge between Lua and the channel's SDK code. Lua calls the static entries, which reach the
 * activity in s_instance and forward to the abstract hooks that a concrete game activity fills.
 * Entries that expect an answer first store the Lua handle through game(int), so the hook's later
 * setLuaCallback goes to that handle. onCreate sets the API hosts before anything can send a
 * request.
 */
package com.obravan.app;

import android.os.Bundle;

/**
 * The SDK hooks that the game activity fills, and the static entries through which Lua reaches
 * them. The pay, login, validate and game centre entries keep Lua's callback handle in
 * LuaCallback for the answer.
 */
public abstract class ExBaseGame extends BaseGame {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Before any request is made.
		initHosts();
	}
	
	public String getChannelID() {
		return getCurrentChannelID();
	}
	
	public abstract void sdkPay(String orderId, double payAmount, String uid, String uname,
			String itemName, String token, String itemId);
	
	public abstract void sdkFastPay(String orderId, double payAmount, String uid, String uname,
			String itemName, String token, String itemId);
	
	public abstract void validate();
	
	public abstract void sdkLogin(String memberId, String username, String password, int loginMode);
	
	public abstract void sdkGameCenter();
	
	protected abstract String getCurrentChannelID();
	
	protected abstract int getCurrentPayConfirmMode();
	
	protected abstract int supportOnlinePayment();
	
	protected abstract int supportSmsPayment();
	
	protected abstract String getPluginCheckUrl();
	
	protected abstract String getPluginPackageName();
	
	protected abstract void initHosts();
	
	protected abstract boolean isMoreGamesEnabled();
	
	private static ExBaseGame game(int luaCallbackFunction) {
		ExBaseGame game = game();
		// There is one LuaCallback field, so a newer entry overwrites the handle of a call still
		// waiting for its answer.
		game.LuaCallback = luaCallbackFunction;
		return game;
	}
	
	private static ExBaseGame game() {
		// Usable only after an ExBaseGame subclass has run onCreate, since s_instance is set
		// there.
		return (ExBaseGame) s_instance;
	}
	
	public static void pay(String orderId, double payAmount, String uid, String uname,
			String itemName, String token, String itemId, int luaCallbackFunction) {
		game(luaCallbackFunction).sdkPay(orderId, payAmount, uid, uname, itemName, token, itemId);
	}
	
	public static void fastPay(String orderId, double payAmount, String uid, String uname,
			String itemName, String token, String itemId, int luaCallbackFunction) {
		game(luaCallbackFunction).sdkFastPay(orderId, payAmount, uid, uname, itemName, token, itemId);
	}
	
	public static void login(String memberId, String username, String password, int loginMode, int luaCallbackFunction) {
		game(luaCallbackFunction).sdkLogin(memberId, username, password, loginMode);
	}
	
	public static void validateSession(int luaCallbackFunction) {
		game(luaCallbackFunction).validate();
	}
	
	public static void gameCenter(int luaCallbackFunction) {
		game(luaCallbackFunction).sdkGameCenter();
	}
	
	/**
	 * The query entries use game() without a handle, so they leave LuaCallback untouched and
	 * return straight to Lua.
	 */
	public static String getChannel() {
		return game().getChannelID();
	}
	
	public static int getPayConfirmMode() {
		return game().getCurrentPayConfirmMode();
	}
	
	public static int isOnlinePaymentSupported() {
		return game().supportOnlinePayment();
	}
	
	public static int isSmsPaymentSupported() {
		return game().supportSmsPayment();
	}
	
	public static String getPluginUpdateUrl() {
		return game().getPluginCheckUrl();
	}
	
	public static String getVoicePluginPackage() {
		return game().getPluginPackageName();
	}
	
	/**
	 * These reach BaseGame's protected defaults, which return the empty string unless the game
	 * overrides them.
	 */
	public static String getServiceQQ() {
		return game().getCustomerServiceQQ();
	}
	
	public static String getServiceTel() {
		return game().getCustomerServiceTel();
	}
	
	public static boolean moreGamesEnabled() {
		return game().isMoreGamesEnabled();
	}
}

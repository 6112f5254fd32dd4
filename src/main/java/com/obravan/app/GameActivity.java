/*
 * An abstract game activity that forwards Android lifecycle events to the analytics, account,
 * payment and push managers. It also offers static entry points that act on the shared s_instance:
 * exit, analytics events, location and extended user info. sdkPay and sdkFastPay build an
 * OrderInfo and pass it to PaymentManager. The result comes back through paymentCallback into
 * onPaymentCallback and is sent to Lua as a string. Shutdown runs through finish or onDestroy, and
 * hasFinished keeps the manager teardown from running twice. onTrimMemory records when the UI was
 * hidden and kills the process under memory pressure after ten minutes in the background.
 */
package com.obravan.app;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.obravan.account.AccountManager;
import com.obravan.config.ConfigManager;
import com.obravan.net.Hosts;
import com.obravan.payment.GWConstants;
import com.obravan.payment.IPaymentCallback;
import com.obravan.payment.OrderInfo;
import com.obravan.payment.PaymentManager;
import com.obravan.plugins.analytics.AnalyticsManager;
import com.obravan.plugins.push.PushManager;
import com.obravan.sdk.common.utils.GEOInfo;
import com.obravan.sdk.common.utils.GEOUtils;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;

public abstract class GameActivity extends ExBaseGame {
	
	/**
	 * True from a TRIM_MEMORY_UI_HIDDEN trim until the next onResume; hasHideForSeconds reads the
	 * timestamp only while this is set.
	 */
	private boolean mUIHidden = false;
	/**
	 * Holds the time the UI was hidden, in milliseconds. It is reset to Long.MAX_VALUE whenever
	 * the UI is visible again.
	 */
	private long mUIHiddenTimeStamp = Long.MAX_VALUE;
	
	/**
	 * Set by onPaymentCallback when a payment reports SESSION_EXPIRED, so the order can be handled
	 * again after the forced relogin.
	 */
	protected OrderInfo orderAfterLogin = null;
	
	/**
	 * Set by finish before teardown, so a following onDestroy skips the second teardown and ends
	 * through Cocos2dxHelper.terminateProcess instead.
	 */
	private boolean hasFinished = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    AnalyticsManager.onActivityCreate(this);
	    AccountManager.onActivityCreate(this);
	    // paymentCallback is an instance field initializer, so it is already non-null here. The
	    // channel id and review mode are fixed for the payment manager at creation.
	    PaymentManager.onActivityCreate(this, paymentCallback, getChannelID(), isReviewMode());
	    PushManager.onActivityCreate(this);
	}
	
	@Override
    protected void onStart() {
        super.onStart();
        
        AccountManager.onActivityStart(this);
    }
	
	@Override
    protected void onRestart() {
        super.onRestart();
        
        AccountManager.onActivityRestart(this);
    }
	
	@Override
    protected void onStop() {
        super.onStop();
        
        AccountManager.onActivityStop(this);
    }
	
	@Override
    protected void onPause() {
        super.onPause();
        
        AnalyticsManager.onActivityPause(this);
        AccountManager.onActivityPause(this);
        PaymentManager.onPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        // Clearing the hidden state on resume means a later memory trim never counts time the game
        // spent in the foreground.
        mUIHidden = false;
        mUIHiddenTimeStamp = Long.MAX_VALUE;
        
        AnalyticsManager.onActivityResume(this);
        AccountManager.onActivityResume(this);
        PaymentManager.onResume();
    }
	
	@Override
	public void finish() {
		hasFinished = true;
		
		// Teardown shares one try block. If analytics throws, the payment and account teardown are
		// skipped, but super.finish and exitProcess still run.
		try {
	        AnalyticsManager.onAppExit(this);
	        PaymentManager.onDestroy();
	        AccountManager.onActivityDestroy(this);
		} catch(Throwable tr) {
			tr.printStackTrace();
		}
        
        Log.w("Landlord", "Game Finish.");
        super.finish();
        exitProcess();
	}
	
	@Override
    protected void onDestroy() {
		Log.w("Landlord", "Game onDestroy => " + hasFinished);
		
		// Destroy reached without finish: the managers are torn down here instead, in the same
		// order as in finish.
		if(!hasFinished) {
			try {
				AnalyticsManager.onAppExit(this);
		        PaymentManager.onDestroy();
		        AccountManager.onActivityDestroy(this);
			} catch(Throwable tr) {
				tr.printStackTrace();
			}
			
			super.onDestroy();
			exitProcess();
		} else {
			super.onDestroy();
			Cocos2dxHelper.terminateProcess();
		}
    }

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		AccountManager.onNewIntent(this, intent);
		PaymentManager.onNewIntent(this, intent);
	}
	 

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        AccountManager.onAttachedToWindow(this);
        PaymentManager.onAttachedToWindow(this);
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PaymentManager.onActivityResult(requestCode, resultCode, data);
		AccountManager.onActivityResult(this, requestCode, resultCode, data);
	}
	
	public static void gameExit(int luaCallbackFunction) {
		// Only positive handles are released; zero or a negative value means no Lua callback was
		// passed. The callback is released without ever being invoked.
		if(luaCallbackFunction > 0) {
			Cocos2dxLuaJavaBridge.releaseLuaFunction(luaCallbackFunction);
		}
		
		s_instance.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The account SDK confirms the exit first. If the YDBASE SDK is present it is
				// asked next. Then the payment SDK is released, and the activity finishes only
				// when AccountManager.cleanUp returns 0.
				AccountManager.doGameExit((GameActivity) s_instance, new IExitCallback() {
					@Override
					public void onExit(boolean needTerminate) {
						Log.d("Landlord", "SDK Exit...");
						
						if(PaymentManager.hasYdbaseSDK()) {
							PaymentManager.ydbaseExit(new IExitCallback() {
								@Override
								public void onExit(boolean needTerminate) {
									Log.d("Landlord", "YDBASE Exit");
									// 释放支付SDK
									PaymentManager.onApplicationExit();
									
									if(AccountManager.cleanUp() == 0) {
										s_instance.finish();
									}
								}
								
								@Override
								public void onCancel() {
									Log.d("Landlord", "YDBASE Exit Cancel");
									// needTerminate here is the account SDK's flag from the outer
									// onExit. A YDBASE cancel still finishes the game if the
									// account SDK asked for termination.
									if(needTerminate && AccountManager.cleanUp() == 0) {
										s_instance.finish();
									}
								}
							});
						} else {
							Log.d("Landlord", "Start Game Exit Progress without YDBASE");
							// 释放支付SDK
							PaymentManager.onApplicationExit();
							
							if(AccountManager.cleanUp() == 0) {
								s_instance.finish();
							}
						}
					}
				
					@Override
					public void onCancel() {
						// A cancelled account SDK exit leaves the game running, and nothing is
						// reported back.
						Log.d("Landlord", "SDK Exit Cancel");
					}
				});
			}
		});
	}
	
	@Override
	public void sdkFastPay(String orderId, double payAmount, String uid, String uname,
			String itemName, String token, String itemId) {
		
		// Differs from sdkPay only in isFastPay. sdkUID comes from s_thirdUid, not from the uid
		// argument.
		OrderInfo orderInfo = new OrderInfo();
		orderInfo.isFastPay = true;
		orderInfo.orderId = orderId;
		orderInfo.uidStr = uid;
		orderInfo.sdkUID = s_thirdUid;
		orderInfo.unameStr = uname;
		orderInfo.itemName = itemName;
		orderInfo.itemId = itemId;
		orderInfo.payAmount = payAmount;
		orderInfo.token = token;
		orderInfo.isSinglePlayerOrder = isSinglePayOrder(orderId);
		
		PaymentManager.startPay(orderInfo);
	}
	
	@Override
	public void sdkPay(String orderId, double payAmount, String uid, String uname,
			String itemName, String token, String itemId) {
		
		OrderInfo orderInfo = new OrderInfo();
		orderInfo.isFastPay = false;
		orderInfo.orderId = orderId;
		orderInfo.uidStr = uid;
		orderInfo.sdkUID = s_thirdUid;
		orderInfo.unameStr = uname;
		orderInfo.itemName = itemName;
		orderInfo.itemId = itemId;
		orderInfo.payAmount = payAmount;
		orderInfo.token = token;
		orderInfo.isSinglePlayerOrder = isSinglePayOrder(orderId);
		
		PaymentManager.startPay(orderInfo);
	}
	
	final IPaymentCallback paymentCallback = new IPaymentCallback() {
		@Override
		public void onFinished(int result, int paymentGateway, OrderInfo orderInfo) {
			onPaymentCallback(result, paymentGateway, orderInfo);
		}
	};
	
	/**
	 * PROCESSING is reported like SUCCESS.
	 */
	protected void onPaymentCallback(int result, int paymentGateway, OrderInfo orderInfo) {
		// SUCCESS and PROCESSING both count as success. For example, order "A1", item "7" and
		// gateway 3 send "1,A1,7,3" to Lua. Results not listed here send nothing to Lua.
		if(result == GWConstants.SUCCESS || result == GWConstants.PROCESSING) {
			setLuaCallback(LuaCallback, "1," + orderInfo.orderId + "," + orderInfo.itemId + "," + paymentGateway);
		} else if(result == GWConstants.CANCEL) {
			setLuaCallback(LuaCallback, "-9"); // 用户取消支付
		} else if(result == GWConstants.FAIL) {
			setLuaCallbackError();
		} else if(result == GWConstants.UNKNOWN) {
			setLuaCallback(LuaCallback, "-3"); // 支付中发生内部错误
		} else if(result == GWConstants.SESSION_EXPIRED) {
			// 登录信息过期，重新登录后再处理该订单
			showToast("用户登录信息已过期，请重新登录。", Toast.LENGTH_LONG);
			// Lua is told to relogin through the global forceRelogin callback, and the order is
			// kept in orderAfterLogin.
			setGlobalLuaCallback("forceRelogin", "");
			orderAfterLogin = orderInfo;
		}
	}
	
	@Override
	public void validate() {
		AccountManager.validate(this);
	}
	
	@Override
	public void sdkLogin(String memberId, String username, String password, int loginMode) {
		AccountManager.startLogin(this, memberId, username, password, loginMode);
	}
	
	@Override
	public void sdkGameCenter() {
		AccountManager.startGameCenter(this);
	}
	
	@Override
	protected String getCurrentChannelID() {
		return getCPID();
	}
	
	@Override
	protected int getCurrentPayConfirmMode() {
		return PaymentManager.getCurrentPayConfirmMode();
	}
	
	@Override
	protected int supportOnlinePayment() {
		return PaymentManager.supportOnlinePayment();
	}
	
	@Override
	protected int supportSmsPayment() {
		return PaymentManager.supportSmsPayment();
	}
	
	/**
	 * 获取插件的检查更新地址
	 */
	@Override
	protected String getPluginCheckUrl() {
		try {
			// A missing config, PLUGIN object or UPDATE_URL key is logged and turned into an
			// IllegalArgumentException, so callers never get null.
			return ConfigManager.getConfig(this).getJSONObject("PLUGIN").getString("UPDATE_URL");
		} catch(Exception ex) {
			ex.printStackTrace();
			Log.e("Landlord", "Config Not Found : VOICE_PLUGIN => UPDATE_URL");
			throw new IllegalArgumentException("Config Not Found : VOICE_PLUGIN => UPDATE_URL");
		}
	}
	
	/**
	 * 获取语音插件的包名
	 */
	@Override
	protected String getPluginPackageName() {
		try {
			return ConfigManager.getConfig(this).getJSONObject("PLUGIN").getString("VOICE");
		} catch(Exception ex) {
			ex.printStackTrace();
			Log.e("Landlord", "Config Not Found : VOICE_PLUGIN => VOICE");
			throw new IllegalArgumentException("Config Not Found : VOICE_PLUGIN => VOICE");
		}
	}
	
	@Override
	protected void initHosts() {
		try {
			// Keys are assigned one by one. If a later key such as PATCH is missing, API, PAY and
			// GAME are already set when the exception is thrown.
			JSONObject serverConfig = ConfigManager.getConfig(this).getJSONObject("SERVER");
			Hosts.API_SERVER = serverConfig.getString("API");
			Hosts.PAY_SERVER = serverConfig.getString("PAY");
			Hosts.GAME_SERVER = serverConfig.getString("GAME");
			Hosts.PATCH_SERVER = serverConfig.getString("PATCH");
			Hosts.AVATAR_UPLOAD_URL = serverConfig.getString("AVATAR");
		} catch(Exception ex) {
			ex.printStackTrace();
			Log.e("Landlord", "Config Not Found : SERVER");
			throw new IllegalArgumentException("Config Not Found : SERVER");
		}
	}
	
	public static String getUserLocation() {
		GEOInfo geo = GEOUtils.getLatestLocation(s_instance);
		// A missing fix or a negative city code gives "", and so does a null JSON string, so
		// callers never receive null.
		if(geo == null || geo.getCityCode() < 0) {
			return "";
		}
		
		String jsonStr = geo.toJSONStr();
		return (jsonStr != null) ? jsonStr : "";
	}
	
	@Override
	protected String getCustomerServiceQQ() {
		// optString falls back to the superclass value when SERVICE_QQ is absent from the config.
		return ConfigManager.getConfig(this).optString("SERVICE_QQ", super.getCustomerServiceQQ());
	}
	
	@Override
	protected String getCustomerServiceTel() {
		return ConfigManager.getConfig(this).optString("SERVICE_TEL", super.getCustomerServiceTel());
	}
	
	/**
	 * Submit extend info.
	 * @param id      Id
	 * @param nickname    Nickname
	 * @param title    Title
	 * @param level    Level
	 * @param vipLevel    Viplevel
	 * @param balance    Balance
	 */
	public static void callExtendInfoSubmit(String id, String nickname, String title, String level, String vipLevel, String balance) {
		// Analytics gets only id and level, and push also gets the CPID. The account manager
		// receives all six fields.
		AnalyticsManager.onAccountSignIn(id, level);
		PushManager.setUserInfo(s_instance, BaseGame.getCPID(), id, level);
		AccountManager.callExtendInfoSubmit(id, nickname, title, level, vipLevel, balance);
	}
	
	
	@Override
	protected boolean isMoreGamesEnabled() {
		return AccountManager.isMoreGamesEnabled();
	}
	
	public static void viewMoreGames() {
		AccountManager.viewMoreGames((GameActivity)s_instance);
	}
	
	public static void logEvent(String eventId) {
		AnalyticsManager.onEvent(s_instance, eventId);
	}
	
	/**
	 * 具有参数的自定义事件统计。
	 * @param event String 名称
	 * @param label String 分类
	 */
	public static void logEventWithParam(String event, String label) {
		AnalyticsManager.onEvent(s_instance, event, label);
	}
	
	/**
	 * 虚拟币领取事件，当游戏内的虚拟币增加时或因其他原因给予用户虚拟币的统计。
	 * @param 	item	String 主币名称
	 * @param 	amount	Number 本次获得的主币数量
	 * @param 	price	Number 主币的价值
	 * @param 	source	主币获得原因
	 */
	public static void logRewards(String item, int amount, float price, int source) {
		AnalyticsManager.bonus(s_instance, item, amount, price, source);
	}
	
	/**
	 * 虚拟币消耗事件，当游戏内的虚拟币减少时或因其他原因消耗用户虚拟币的统计。
	 * @param 	item	String 	消耗虚拟币获得的道具名称
	 * @param 	amount 	Integer 	道具数量
	 * @param 	price	Number 	单个道具的价值
	 */
	public static void logItemUse(String item, int amount, float price) {
		AnalyticsManager.use(s_instance, item, amount, price);
	}
	
	/**
	 * 	道具获得事件，当游戏中增加某类似道具时的统计。
	 * @param 	item	String 购买的道具名称
	 * @param 	amount	Number 本次获得的道具数量
	 * @param 	price  Number 单个道具的价值
	 */
	public static void logItemBuy(String item, int amount, float price) {
		AnalyticsManager.buy(s_instance, item, amount, price);
	}
	
	/**
	 * 开始关卡事件。
	 * @param levelID 关卡ID
	 */
	public static void logStartLevelEvent(String levelID) {
		AnalyticsManager.startLevel(s_instance, levelID);
	}
	
	/**
	 * 完成关卡事件。
	 * @param levelID 关卡ID
	 */
	public static void logFinishLevelEvent(String levelID) {
		AnalyticsManager.finishLevel(s_instance, levelID);
	}
	
	/**
	 * 	失败关卡事件。
	 * @param levelID 关卡ID
	 */
	public static void logFailLevelEvent(String levelID) {
		AnalyticsManager.failLevel(s_instance, levelID);
	}
	
	/**
	 * Hidden at t and called with 600, it returns true only once more than 600000 ms have passed
	 * since t. It returns false whenever the UI is not hidden.
	 */
	public boolean hasHideForSeconds(int seconds) {
		if(mUIHidden ) {
			long interval = System.currentTimeMillis() - mUIHiddenTimeStamp;
			Log.w("Landlord", "UI HIDDEN TIME => " + interval);
			if(interval > seconds * 1000) {
				return true;
			}
		}
		
		return false;
	}
	
	@Override
	public void onTrimMemory(int level) {
		super.onTrimMemory(level);
		
		Log.w("Landlord", "onTrimMemory => " + level);
		if(level == TRIM_MEMORY_UI_HIDDEN) {
			// 进入后台
			mUIHidden = true;
			mUIHiddenTimeStamp = System.currentTimeMillis();
			Log.w("Landlord", "UI HIDDEN => " + mUIHiddenTimeStamp);
		} else if(level >= TRIM_MEMORY_MODERATE) {
			// 清理后台内存
			if(hasHideForSeconds(600)) {
				Log.w("Landlord", "onTrimMemory => Force Exit In Background.");
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}
	}
}

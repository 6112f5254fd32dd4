/*
 * Application subclass that starts the analytics, push, account and payment managers when the
 * process starts. It also hands the payment manager the base context in attachBaseContext, which
 * runs before onCreate.
 */
package com.obravan.app;

import android.content.Context;

import com.obravan.account.AccountManager;
import com.obravan.payment.PaymentManager;
import com.obravan.plugins.analytics.AnalyticsManager;
import com.obravan.plugins.push.PushManager;

public class GameApplication extends BaseApplication { 

	@Override
	public void onCreate() {
		super.onCreate();
		
		AnalyticsManager.onApplicationCreate(this);
		PushManager.onApplicationCreate(this);
		AccountManager.onApplicationCreate(this);
		PaymentManager.onApplicationCreate(this);
		
	}
	
	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		PaymentManager.onApplicationAttachBaseContext(this, base);
	}
}

/*
 * Application base that starts the SIM operator helper when the process is created.
 */
package com.obravan.app;

import android.app.Application;

import com.obravan.sdk.common.utils.MobileNetworkOperators;

public class BaseApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		
		// App-wide set-up that nothing else starts; the SIM getters need it first.
		MobileNetworkOperators.init(this);
	}
}

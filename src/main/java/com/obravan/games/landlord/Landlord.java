/*
 * On a first launch, as reported by isFirstRun, reads the INSTALL_SHORTCUT app meta value and
 * calls installShortcut with the app icon and name, choosing the shortcut target from that value.
 */
package com.obravan.games.landlord;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.obravan.app.GameActivity;
import com.obravan.sdk.common.utils.BaseUtils;

public class Landlord extends GameActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if(isFirstRun()) {
			String shortCutClassName = BaseUtils.getAppMeta(this, "INSTALL_SHORTCUT");
			// An empty value or "none" in any letter case skips the shortcut. "default" passes
			// null as the target class name, and any other value is passed through unchanged.
			if(!TextUtils.isEmpty(shortCutClassName) && !shortCutClassName.equalsIgnoreCase("none")) {
				if(shortCutClassName.equalsIgnoreCase("default")) {
					Log.d(Landlord.class.getSimpleName(), "Install Default Shortcut.");
					installShortcut(com.veltatec.kxddz.baidu.R.drawable.icon, getAppName(), null);
				} else {
					Log.d(Landlord.class.getSimpleName(), "Install Shortcut : " + shortCutClassName);
					installShortcut(com.veltatec.kxddz.baidu.R.drawable.icon, getAppName(), shortCutClassName);
				}
			}
		}
	}
}

/*
 * Loads a push provider named in the app config and forwards calls to it. onApplicationCreate
 * reads the "PUSH" object, builds the class named by its "CLASS" string through reflection, passes
 * it that object and then sets _isActive. onActivityCreate and setUserInfo forward only while
 * _isActive is set, so with no "PUSH" entry or after a setup error they do nothing.
 */
package com.obravan.plugins.push;

import android.app.Activity;
import android.util.Log;

import com.obravan.app.GameActivity;
import com.obravan.app.GameApplication;
import com.obravan.config.ConfigManager;

import org.json.JSONObject;

public class PushManager
{

    private static boolean _isActive = false;
    private static IPushProvider _push = null;

    public static void onApplicationCreate(GameApplication app)
    {
        try {
            JSONObject providerConfig = ConfigManager.getConfig(app);
            if (!providerConfig.has("PUSH")) {
                Log.w("Landlord", "No PUSH Provider Defined.");
            } else {
                providerConfig = providerConfig.getJSONObject("PUSH");
                String providerName = providerConfig.getString("CLASS");
                Log.d("Landlord", "Push Provider Initializing => " + providerName);
                // The class needs a public no-argument constructor; a missing class or one that is
                // not an IPushProvider throws, is caught below, and leaves _isActive false.
                _push = (IPushProvider) Class.forName(providerName).newInstance();
                _push.onApplicationCreate(app, providerConfig);
                _isActive = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("Landlord", "Push Config Error => " + ex.getMessage());
        }
    }

    public static void onActivityCreate(GameActivity activity)
    {
        if (_isActive) {
            _push.onActivityCreate(activity);
        }
    }

    public static void setUserInfo(Activity activity, String channelId, String memberId, String level)
    {
        if (_isActive) {
            _push.setUserInfo(activity, channelId, memberId, level);
        }
    }
}

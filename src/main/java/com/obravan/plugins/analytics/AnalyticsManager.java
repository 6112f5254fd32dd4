package com.obravan.plugins.analytics;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.obravan.config.ConfigManager;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 分析和统计管理类：按配置加载统计提供者，并把调用转发给它。
 */
public class AnalyticsManager {

    /**
     * _provider is assigned before its own init runs, so it can be non-null while _isActive is
     * still false. Every forwarder checks _isActive, never _provider, so calls made before init or
     * after a failed init are dropped without notice.
     */
    private static boolean _isActive = false;
    private static IAnalyticsProvider _provider = null;

    /**
     * Call this once, before any other method here. The config's ANALYTICS object must hold CLASS,
     * naming an IAnalyticsProvider with a public no-arg constructor. Any failure is logged and not
     * rethrown, and analytics stays off for the process. This covers a missing key, an unknown
     * class, a failed cast, or the provider's own init throwing.
     */
    public static void onApplicationCreate(Application app) {
        try {
            JSONObject providerConfig = ConfigManager.getConfig(app);
            if (!providerConfig.has("ANALYTICS")) {
                Log.w("Landlord", "No ANALYTICS Provider Defined.");
            } else {
                providerConfig = providerConfig.getJSONObject("ANALYTICS");
                String providerName = providerConfig.getString("CLASS");
                Log.d("Landlord", "Analytics Provider Initializing => " + providerName);
                // A class that does not implement IAnalyticsProvider fails here with
                // ClassCastException, which the catch below absorbs.
                _provider = (IAnalyticsProvider) Class.forName(providerName).newInstance();
                // The provider gets only the ANALYTICS sub-object, not the whole config, so its
                // keys are read relative to that object.
                _provider.onApplicationCreate(app, providerConfig);
                // This is set last so that it is true only when every step above returned
                // normally.
                _isActive = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("Landlord", "Analytics Config Error => " + ex.getMessage());
        }
    }

    /**
     * This and every method below forward only while active. The caller cannot tell whether an
     * event was recorded.
     */
    public static void onActivityCreate(Activity activity) {
        if (_isActive) {
            _provider.onActivityCreate(activity);
        }
    }

    public static void onActivityResume(Activity activity) {
        if (_isActive) {
            _provider.onActivityResume(activity);
        }
    }

    public static void onActivityPause(Activity activity) {
        if (_isActive) {
            _provider.onActivityPause(activity);
        }
    }

    public static void onAppExit(Activity activity) {
        if (_isActive) {
            _provider.onAppExit(activity);
        }
    }

    /**
     * Track how many people are engaged with a specific pieces of content or performing a key action (like clicks, taps, purchases, etc)
     * @param activity Context activity.
     * @param eventId Event identifier.
     */
    public static void onEvent(Activity activity, String eventId) {
        if (_isActive) {
            _provider.onEvent(activity, eventId);
        }
    }

    /**
     * Track how many people are engaged with a specific pieces of content or performing a key action (like clicks, taps, purchases, etc)
     * @param activity Context activity.
     * @param eventId Event identifier.
     * @param param Event parameter.
     */
    public static void onEvent(Activity activity, String eventId, String param) {
        if (_isActive) {
            _provider.onEvent(activity, eventId, param);
        }
    }

    /**
     * Track an event with a map of parameters.
     * @param activity Context activity.
     * @param eventId Event identifier.
     * @param map Event parameters.
     */
    public static void onEvent(Activity activity, String eventId, HashMap<String, String> map) {
        if (_isActive) {
            _provider.onEvent(activity, eventId, map);
        }
    }

    /**
     * Track the bonus
     *
     * @param item    Item name
     * @param number  Items's counts
     * @param price   Item price
     * @param trigger Bonus trigger type
     */
    public static void bonus(Activity activity, String item, int number, float price, int trigger) {
        if (_isActive) {
            _provider.bonus(activity, item, number, price, trigger);
        }
    }

    /**
     * Track the use of items
     *
     * @param item   Item name
     * @param number Items's counts
     * @param price  Item price
     */
    public static void use(Activity activity, String item, int number, float price) {
        if (_isActive) {
            _provider.use(activity, item, number, price);
        }
    }

    public static void buy(Activity activity, String item, int number, float price) {
        if (_isActive) {
            _provider.buy(activity, item, number, price);
        }
    }

    public static void startLevel(Activity activity, String level) {
        if (_isActive) {
            _provider.startLevel(activity, level);
        }
    }

    public static void finishLevel(Activity activity, String level) {
        if (_isActive) {
            _provider.finishLevel(activity, level);
        }
    }

    public static void failLevel(Activity activity, String level) {
        if (_isActive) {
            _provider.failLevel(activity, level);
        }
    }

    /**
     * Report an error message
     *
     * @param application
     * @param error
     */
    public static void reportError(Application application, String error) {
        // This takes an Application rather than an Activity, so errors can be reported when no
        // activity exists.
        if (_isActive) {
            _provider.reportError(application, error);
        }
    }

    /**
     * Call when account login
     *
     * @param id    User ID.
     * @param level User level.
     */
    public static void onAccountSignIn(String id, String level) {
        // No context is passed. The provider receives only the two strings.
        if (_isActive) {
            _provider.onAccountSignIn(id, level);
        }
    }

    /**
     * Call when account logout
     */
    public static void onAccountSignOut() {
        if (_isActive) {
            _provider.onAccountSignOut();
        }
    }

    /**
     * orderId is forwarded, but it is up to the provider whether it is used.
     */
    public static void onPaymentStart(Activity activity, String channelId, String orderId, double payAmount, String itemId, String itemName, int paymentGateway) {
        if (_isActive) {
            _provider.onPaymentStart(activity, channelId, orderId, payAmount, itemId, itemName, paymentGateway);
        }
    }

    public static void onPaymentEnd(Activity activity, String channelId, String orderId, double payAmount, String itemId, String itemName, int paymentGateway, int resultCode) {
        if (_isActive) {
            _provider.onPaymentEnd(activity, channelId, orderId, payAmount, itemId, itemName, paymentGateway, resultCode);
        }
    }
}

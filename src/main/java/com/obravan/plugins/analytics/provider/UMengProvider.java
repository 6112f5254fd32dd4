package com.obravan.plugins.analytics.provider;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.obravan.payment.GWConstants;
import com.obravan.plugins.analytics.IAnalyticsProvider;
import com.obravan.sdk.common.utils.BaseUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * AnalyticsManager builds this by name from the CLASS entry, so it must keep a public no-arg
 * constructor.
 */
public class UMengProvider
        implements IAnalyticsProvider {

    @Override
    public void onApplicationCreate(Application app, JSONObject jsonObject) {
        // This expects CONFIG.APP_ID inside the ANALYTICS object, with the channel taken from
        // BaseUtils.getCPID. Any failure becomes IllegalArgumentException without the original
        // cause attached, and AnalyticsManager then leaves analytics inactive.
        try {
            String appId = jsonObject.getJSONObject("CONFIG").getString("APP_ID");
            String cpid = BaseUtils.getCPID(app);
            Log.d("Landlord", "UMeng Analytics Initializing => " + appId + " : " + cpid);
            UMGameAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(app, appId, cpid));
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new IllegalArgumentException("Umeng Analytics Provider Config Error!");
        }
    }

    @Override
    public void onActivityCreate(Activity activity) {
        // Debug mode is switched off before init each time an activity is created, not once per
        // process.
        UMGameAgent.setDebugMode(false);
        UMGameAgent.init(activity);
    }

    @Override
    public void onActivityResume(Activity activity) {
        UMGameAgent.onResume(activity);
    }

    @Override
    public void onActivityPause(Activity activity) {
        UMGameAgent.onPause(activity);
    }

    /**
     * This does nothing, so app exit sends no UMeng call.
     */
    @Override
    public void onAppExit(Activity activity) {

    }

    /**
     * Track how many people are engaged with a specific pieces of content or performing a key action (like clicks, taps, purchases, etc)
     * @param eventId Event identifier.
     */
    @Override
    public void onEvent(Activity activity, String eventId) {
        UMGameAgent.onEvent(activity, eventId);
    }

    /**
     * Track how many people are engaged with a specific pieces of content or performing a key action (like clicks, taps, purchases, etc)
     * @param eventId Event identifier.
     * @param param Event parameter.
     */
    @Override
    public void onEvent(Activity activity, String eventId, String param) {
        UMGameAgent.onEvent(activity, eventId, param);
    }


    /**
     * Track an event with a map of parameters.
     * @param eventId Event identifier.
     * @param map Event parameters.
     */
    @Override
    public void onEvent(Activity activity, String eventId, HashMap<String, String> map) {
        UMGameAgent.onEvent(activity, eventId, map);
    }

    /**
     * Track the bonus
     *
     * @param item    Item name
     * @param number  Items's counts
     * @param price   Item price
     * @param trigger Bonus trigger type
     */
    @Override
    public void bonus(Activity activity, String item, int number, float price, int trigger) {
        // The activity argument is unused here, and the same holds for use, buy and the level
        // calls.
        UMGameAgent.bonus(item, number, price, trigger);
    }

    /**
     * Track the use of items
     *
     * @param item   Item name
     * @param number Items's counts
     * @param price  Item price
     */
    @Override
    public void use(Activity activity, String item, int number, float price) {
        UMGameAgent.use(item, number, price);
    }

    @Override
    public void buy(Activity activity, String item, int number, float price) {
        UMGameAgent.buy(item, number, price);
    }

    @Override
    public void startLevel(Activity activity, String level) {
        UMGameAgent.startLevel(level);
    }

    @Override
    public void finishLevel(Activity activity, String level) {
        UMGameAgent.finishLevel(level);
    }

    @Override
    public void failLevel(Activity activity, String level) {
        UMGameAgent.failLevel(level);
    }


    /**
     * Report an error message
     *
     * @param application
     * @param error
     */
    @Override
    public void reportError(Application application, String error) {
        UMGameAgent.reportError(application, error);
    }

    @Override
    public void onAccountSignIn(String id, String level) {
        // Only id is forwarded, and level is dropped.
        UMGameAgent.onProfileSignIn(id);
    }

    @Override
    public void onAccountSignOut() {
        UMGameAgent.onProfileSignOff();
    }

    @Override
    public void onPaymentStart(Activity activity, String channelId, String orderId, double payAmount, String itemId, String itemName, int paymentGateway) {
        // orderId is not sent. The channel goes under the key "cpid". The amount is formatted with
        // String.valueOf, so 6.0 is sent as "6.0".
        HashMap<String, String> map = new HashMap<>();
        map.put("cpid", channelId);
        map.put("amount", String.valueOf(payAmount));
        map.put("itemid", itemId);
        map.put("paytype", String.valueOf(paymentGateway));
        map.put("itemname", itemName);
        UMGameAgent.onEvent(activity, "payment_start", map);
    }

    @Override
    public void onPaymentEnd(Activity activity, String channelId, String orderId, double payAmount, String itemId, String itemName, int paymentGateway, int resultCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("cpid", channelId);
        map.put("amount", String.valueOf(payAmount));
        map.put("itemid", itemId);
        map.put("itemname", itemName);
        map.put("paytype", String.valueOf(paymentGateway));
        map.put("result", String.valueOf(resultCode));
        // payment_end is sent for every result code, with the code under "result".
        UMGameAgent.onEvent(activity, "payment_end", map);

        // The results are GWConstants, so a paid order is GWConstants.SUCCESS
        if (resultCode == GWConstants.SUCCESS) {
            // This runs only for a paid order. payAmount fills both amount slots with quantity 1; for
            // example, 6.0 gives pay(6.0, itemId, 1, 6.0, gateway).
            UMGameAgent.pay(payAmount, itemId, 1, payAmount, paymentGateway);
        }
    }
}

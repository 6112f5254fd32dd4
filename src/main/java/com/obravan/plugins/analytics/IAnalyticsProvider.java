/*
 * Analytics contract: application and activity lifecycle, named events, item bonus, use and
 * purchase, level start, finish and failure, errors, account sign-in and sign-out, and payment
 * start and end. Each call carries the activity or application it needs, except the account calls.
 */
package com.obravan.plugins.analytics;

import android.app.Activity;
import android.app.Application;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * An analytics service as AnalyticsManager drives it; config is the ANALYTICS object.
 */
public interface IAnalyticsProvider {

    void onApplicationCreate(Application app, JSONObject config);

    void onActivityCreate(Activity activity);

    void onActivityResume(Activity activity);

    void onActivityPause(Activity activity);

    void onAppExit(Activity activity);

    /**
     * Three forms of one named event: bare, with a single parameter, or with a map of parameters.
     */
    void onEvent(Activity activity, String eventId);

    void onEvent(Activity activity, String eventId, String param);

    void onEvent(Activity activity, String eventId, HashMap<String, String> map);

    void bonus(Activity activity, String item, int number, float price, int trigger);

    void use(Activity activity, String item, int number, float price);

    void buy(Activity activity, String item, int number, float price);

    void startLevel(Activity activity, String level);

    void finishLevel(Activity activity, String level);

    void failLevel(Activity activity, String level);

    void reportError(Application application, String error);

    void onAccountSignIn(String id, String level);

    void onAccountSignOut();

    void onPaymentStart(Activity activity, String channelId, String orderId, double payAmount, String itemId, String itemName, int paymentGateway);

    /**
     * Same order data as onPaymentStart, plus the payment's result code.
     */
    void onPaymentEnd(Activity activity, String channelId, String orderId, double payAmount, String itemId, String itemName, int paymentGateway, int resultCode);
}

/*
 * Base class for payment gateways. init stores the application, activity, type, config and
 * callback that subclasses read later, and the lifecycle hooks do nothing by default, so a
 * subclass overrides only the ones it needs. getOrderId is the shared step before a payment
 * starts. It asks Api.getOrder for a server order tagged with the subclass's getID, then passes
 * the returned "oid" and the full result map to the OrderListener, or passes the status code on
 * failure. init must run first, because getOrderId and the subclass payment code both read the
 * fields it sets.
 */
package com.obravan.payment;

import android.content.Intent;
import android.util.Log;

import com.obravan.app.GameActivity;
import com.obravan.app.GameApplication;
import com.obravan.app.IExitCallback;
import com.obravan.net.Api;
import com.obravan.sdk.common.net.ApiRequestListener;

import java.util.HashMap;

import org.json.JSONObject;

public abstract class PaymentGateway implements IPaymentGateway {

    protected static final String TAG = "GAME_PAYMENT";

    protected GameApplication _application = null;
    protected GameActivity _activity = null;
    protected JSONObject _config = null;
    /**
     * This is the type given to init, returned by getType. It is separate from the gateway ID that
     * getID supplies.
     */
    protected int _type = 0;
    protected IPaymentCallback _callback = null;

    public void init(GameApplication application, GameActivity activity, int type, JSONObject config, IPaymentCallback callback) {
        _application = application;
        _activity = activity;
        _type = type;
        _config = config;
        _callback = callback;
    }

    public void onAttachedToWindow() {

    }

    public void exit() {

    }

    public void exitWithUI(IExitCallback callback) {

    }

    public void onNewIntent(Intent intent) {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public int getType() {
        return _type;
    }

    /**
     * Delegates to PaymentManager, so every gateway that does not override this reports the same
     * channel ID.
     */
    public String getChannelId() {
        return PaymentManager.getChannelId();
    }

    /**
     * Strips a leading "lang" so that the config keys can leave it out: "lang101" becomes "101",
     * while "101" and "la" are returned unchanged. A null itemId throws NullPointerException.
     */
    protected String filterItemId(String itemId) {
        if(itemId.startsWith("lang")) {
            return itemId.substring(4);
        }

        return itemId;
    }

    protected void getOrderId(final String gameOrderId, final double payMoney, final String uidStr, final String itemName, final String itemId, HashMap<String, String> exParams, final OrderListener orderListener) {
        Api.getOrder(_application, getID(), new ApiRequestListener() {

            public boolean onSuccess(int method, Object result) {
                Log.d(TAG, "***********startPay****************");
                // The cast assumes Api delivers a HashMap. If "oid" is missing, orderId is null
                // and is still handed to onOrder. Both callbacks return true after calling the
                // listener.
                HashMap<String, Object> retData = (HashMap<String, Object>) result;
                String orderId = (String) retData.get("oid");
                orderListener.onOrder(orderId, gameOrderId, payMoney, uidStr, itemName, itemId, retData);
                return true;
            }

            public boolean onError(int requestMethod, int statusCode) {
                Log.e(TAG, "********GetOrder Fail, statusCode = " + statusCode);
                orderListener.onError(statusCode);
                return true;
            }
        }, gameOrderId, itemId, itemName, payMoney, exParams);
    }

}

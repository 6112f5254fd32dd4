/*
 * Owns the payment gateways for the whole process. onApplicationCreate builds one instance per
 * GATEWAYS entry of the PAYMENT section and keeps those that report themselves available, in
 * config order. onActivityCreate then inits each with the activity and a wrapping callback that
 * logs the result before the game hears it. startPay picks the first gateway ready for service,
 * checks the network when that gateway asks, logs the start and hands the order over.
 * onApplicationCreate must run before onActivityCreate, and onActivityCreate before startPay.
 */
package com.obravan.payment;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.obravan.app.GameActivity;
import com.obravan.app.GameApplication;
import com.obravan.app.IExitCallback;
import com.obravan.config.ConfigManager;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds the gateways that the PAYMENT section names by CLASS, keeps the available ones with
 * their CONFIG, and pays through the first that is ready for service.
 */
public class PaymentManager {

    private static final String TAG = "GAME_PAYMENT";

    private static GameApplication _application = null;
    private static GameActivity _activity = null;
    private static String _channelId = null;
    private static IPaymentCallback _gameCallback = null;
    /**
     * Insertion order is config order, so the first ready gateway in the file wins in
     * getReadyGateway and types are numbered in that order.
     */
    private static final Map<IPaymentGateway, JSONObject> _gateways = new LinkedHashMap<IPaymentGateway, JSONObject>();

    /**
     * Every gateway result is logged before the game's callback gets it.
     */
    private static final IPaymentCallback _paymentCallback = new IPaymentCallback() {
        @Override
        public void onFinished(int result, int gateway, OrderInfo orderInfo) {
            PaymentLogger.logPayEnd(_activity, orderInfo, gateway, _channelId, result);
            _gameCallback.onFinished(result, gateway, orderInfo);
        }
    };

    /**
     * Lets config reads work before onApplicationCreate has run.
     */
    public static void onApplicationAttachBaseContext(GameApplication application, Context base) {
        _application = application;
    }

    /**
     * A gateway whose class does not load, or that is not available, is logged and left out.
     */
    public static void onApplicationCreate(GameApplication application) {
        _application = application;
        // Cleared so a repeated call does not keep gateways from an earlier read.
        _gateways.clear();

        JSONArray gateways = getPaymentConfig().optJSONArray("GATEWAYS");
        // No GATEWAYS array means no gateways, and every startPay then answers FAIL.
        for (int i = 0; gateways != null && i < gateways.length(); i++) {
            // A non-object element gives null; its NullPointerException on the next line is caught
            // below like any other config error.
            JSONObject entry = gateways.optJSONObject(i);
            try {
                JSONObject config = entry.optJSONObject("CONFIG");
                config = (config != null) ? config : new JSONObject();
                // CLASS must name a class with a public no-argument constructor that implements
                // IPaymentGateway; a missing name, missing class or wrong type is caught and that
                // entry skipped.
                IPaymentGateway gateway = (IPaymentGateway) Class.forName(entry.getString("CLASS")).newInstance();
                if (gateway.isPaymentGatewayAvailable(config)) {
                    _gateways.put(gateway, config);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e(TAG, "Payment Gateway Config Error => " + ex.getMessage());
            }
        }
    }

    public static void onActivityCreate(GameActivity activity, IPaymentCallback callback, String channelId, boolean reviewMode) {
        _activity = activity;
        _gameCallback = callback;
        _channelId = channelId;

        int type = 0;
        for (Map.Entry<IPaymentGateway, JSONObject> gateway : _gateways.entrySet()) {
            // Numbered in map order: with two available gateways the first gets type 0 and the
            // second 1; all report through _paymentCallback, not the game's callback.
            gateway.getKey().init(_application, activity, type++, gateway.getValue(), _paymentCallback);
        }
    }

    public static String getChannelId() {
        return _channelId;
    }

    private static JSONObject getPaymentConfig() {
        JSONObject config = ConfigManager.getConfig(_application).optJSONObject("PAYMENT");
        return (config != null) ? config : new JSONObject();
    }

    private static IPaymentGateway getReadyGateway() {
        for (IPaymentGateway gateway : _gateways.keySet()) {
            if (gateway.isPaymentGatewayReadyForService()) {
                return gateway;
            }
        }
        return null;
    }

    private static IPaymentGateway findGateway(int id) {
        for (IPaymentGateway gateway : _gateways.keySet()) {
            if (gateway.getID() == id) {
                return gateway;
            }
        }
        return null;
    }

    private static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) _application.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null and so false.
        return info != null && info.isConnected();
    }

    /**
     * FAIL reaches the game at once when no gateway can pay.
     */
    public static void startPay(OrderInfo orderInfo) {
        IPaymentGateway gateway = getReadyGateway();
        if (gateway == null) {
            Log.e(TAG, "No Payment Gateway Ready.");
            // With no gateway the result carries gateway 0 and goes to the game directly, so the
            // logger in _paymentCallback does not see it.
            _gameCallback.onFinished(GWConstants.FAIL, 0, orderInfo);
            return;
        }
        if (gateway.shouldCheckNetBeforePay() && !isNetworkConnected()) {
            Log.e(TAG, "No Network For Payment.");
            _gameCallback.onFinished(GWConstants.FAIL, gateway.getID(), orderInfo);
            return;
        }

        // The start is logged before the gateway runs, so it precedes the end entry that
        // _paymentCallback writes.
        PaymentLogger.logPayStart(_activity, orderInfo, _channelId, gateway.getID());
        gateway.startPay(orderInfo);
    }

    public static int getCurrentPayConfirmMode() {
        IPaymentGateway gateway = getReadyGateway();
        return (gateway != null) ? gateway.getPayConfirmMode() : 0;
    }

    public static int supportOnlinePayment() {
        // 1 only when a gateway is ready and ONLINE_PAYMENT is 1 or absent; e.g. ONLINE_PAYMENT 0
        // gives 0 even with a ready gateway.
        return (getReadyGateway() != null && getPaymentConfig().optInt("ONLINE_PAYMENT", 1) == 1) ? 1 : 0;
    }

    public static int supportSmsPayment() {
        // Passed through as configured, 0 when absent.
        return getPaymentConfig().optInt("SMS_PAYMENT", 0);
    }

    public static boolean hasYdbaseSDK() {
        return findGateway(GWConstants.GW_YDBASE) != null;
    }

    public static void ydbaseExit(IExitCallback callback) {
        // Needs hasYdbaseSDK to be true first, since findGateway gives null when no such gateway
        // was kept.
        findGateway(GWConstants.GW_YDBASE).exitWithUI(callback);
    }

    public static void onApplicationExit() {
        for (IPaymentGateway gateway : _gateways.keySet()) {
            gateway.exit();
        }
    }

    /**
     * Forwarded to every kept gateway in config order, ready or not.
     */
    public static void onPause() {
        for (IPaymentGateway gateway : _gateways.keySet()) {
            gateway.onPause();
        }
    }

    public static void onResume() {
        for (IPaymentGateway gateway : _gateways.keySet()) {
            gateway.onResume();
        }
    }

    public static void onDestroy() {
        for (IPaymentGateway gateway : _gateways.keySet()) {
            gateway.onDestroy();
        }
    }

    public static void onNewIntent(GameActivity activity, Intent intent) {
        for (IPaymentGateway gateway : _gateways.keySet()) {
            gateway.onNewIntent(intent);
        }
    }

    public static void onAttachedToWindow(GameActivity activity) {
        for (IPaymentGateway gateway : _gateways.keySet()) {
            gateway.onAttachedToWindow();
        }
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (IPaymentGateway gateway : _gateways.keySet()) {
            gateway.onActivityResult(requestCode, resultCode, data);
        }
    }
}

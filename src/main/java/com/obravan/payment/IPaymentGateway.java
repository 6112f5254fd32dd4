/*
 * PaymentManager asks isPaymentGatewayAvailable first, inits the kept gateways with the activity,
 * then pays through the first ready one and forwards lifecycle calls to all.
 */
package com.obravan.payment;

import android.content.Intent;

import com.obravan.app.GameActivity;
import com.obravan.app.GameApplication;
import com.obravan.app.IExitCallback;

import org.json.JSONObject;

/**
 * A payment gateway as PaymentManager builds and drives it; its config is the CONFIG object of
 * its entry in the PAYMENT section.
 */
public interface IPaymentGateway {

    boolean isPaymentGatewayAvailable(JSONObject config);

    /**
     * type is the gateway's position, from 0, among the available gateways in config order.
     */
    void init(GameApplication application, GameActivity activity, int type, JSONObject config, IPaymentCallback callback);

    boolean isPaymentGatewayReadyForService();

    boolean shouldCheckNetBeforePay();

    int startPay(OrderInfo orderInfo);

    int getPayConfirmMode();

    /**
     * Compared with GWConstants ids when PaymentManager looks a gateway up.
     */
    int getID();

    void onPause();

    void onResume();

    void onDestroy();

    void onNewIntent(Intent intent);

    void onAttachedToWindow();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void exit();

    void exitWithUI(IExitCallback callback);
}

/*
 * Contract through which a gateway reports how an order's payment ended.
 */
package com.obravan.payment;

public interface IPaymentCallback {

    /**
     * result is one of the GWConstants results, gateway the id of the gateway that paid.
     */
    void onFinished(int result, int gateway, OrderInfo orderInfo);
}

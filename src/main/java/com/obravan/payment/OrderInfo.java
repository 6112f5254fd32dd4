/*
 * One order's data as the game fills it, carried through PaymentManager to a gateway and back in
 * IPaymentCallback.
 */
package com.obravan.payment;

public class OrderInfo {

    public boolean isFastPay            = false;
    public String orderId               = null;
    public String uidStr                = null;
    public String sdkUID                = null;
    public String unameStr              = null;
    public String itemName              = null;
    public String itemId                = null;
    public double payAmount             = 0;
    public String token                 = null;
    public boolean isSinglePlayerOrder  = false;

}

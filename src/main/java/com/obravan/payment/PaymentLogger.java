/*
 * Static adapters that unpack an OrderInfo's order ID, amount, item ID and item name and forward
 * them to AnalyticsManager's payment-start and payment-end events. The start event carries the
 * channel and gateway type; the end event also carries the pay source and result code.
 */
package com.obravan.payment;

import android.app.Activity;

import com.obravan.plugins.analytics.AnalyticsManager;

public class PaymentLogger {

    public static void logPayStart(Activity activity, OrderInfo oi, String channelId, int gatewayType) {
        AnalyticsManager.onPaymentStart(activity, channelId,
                oi.orderId, oi.payAmount,
                oi.itemId,  oi.itemName,
                gatewayType);
    }

    public static void logPayEnd(Activity activity, OrderInfo oi, int paySource, String channelId, int resultCode) {
        AnalyticsManager.onPaymentEnd(activity, channelId,
                oi.orderId, oi.payAmount,
                oi.itemId,  oi.itemName,
                paySource, resultCode);
    }

}

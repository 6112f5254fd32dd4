/*
 * Answer of an order request: the order's ids and data, or an error code.
 */
package com.obravan.payment;

import java.util.HashMap;

public interface OrderListener {

    void onOrder(String oid, String gameOrderId, double payMoney, String uidStr, String itemName, String itemId, HashMap<String, Object> retData);

    void onError(int statusCode);
}

/*
 * Runs a payment through the DKPlatform SDK. startPay looks up the item's pay code in the config's
 * CODE_MAP and requests a server order through getOrderId. It then compresses the returned order
 * ID with NumEncoding, builds a GamePropsInfo and opens the SDK pay center. When GATEWAY_SWITCH is
 * on, it first picks a channel, either the one stored after the last success or one chosen in
 * BaiduConfirmDialog. The SDK's JSON response is mapped to GWConstants result codes and reported
 * through the callback stored by init. payChannel carries the chosen channel from the click to the
 * success handler, which writes it to SharedPreferences.
 */
package com.obravan.payment.gateway;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.duoku.platform.single.DKPlatform;
import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.DKCMMdoData;
import com.duoku.platform.single.item.GamePropsInfo;
import com.obravan.app.GameActivity;
import com.obravan.app.GameApplication;
import com.obravan.payment.GWConstants;
import com.obravan.payment.IPaymentCallback;
import com.obravan.payment.OrderInfo;
import com.obravan.payment.OrderListener;
import com.obravan.payment.PaymentGateway;
import com.obravan.payment.PaymentManager;
import com.obravan.sdk.common.codec.NumEncoding;

import java.util.HashMap;

import org.json.JSONObject;

public class BaiduGateway extends PaymentGateway {

    /**
     * Set when a channel is chosen: GW_WEIXIN, GW_ALIPAY, or 0 for the SMS row. It is read only
     * when a success is saved. The path with the switch off never sets it, so a success there
     * saves whatever an earlier payment left, which starts as 0.
     */
    private int payChannel                  = 0;
    /**
     * Replaced in init by the config's GATEWAY_SWITCH. When true, startPay takes the
     * stored-channel and dialog path instead of opening the pay center directly.
     */
    private boolean gatewaySwitch           = true;
    /**
     * Makes init run only once. A later call is ignored entirely, including any new activity,
     * config or callback it passes.
     */
    private boolean baiduInited             = false;

    public void onPause() {

    }

    public void onResume() {

    }

    public void onDestroy() {

    }

    public boolean shouldCheckNetBeforePay() {
        return true;
    }

    public void init(GameApplication application, GameActivity activity, int type, JSONObject config, IPaymentCallback callback) {
        if(!baiduInited) {
            super.init(application, activity, type, config, callback);

            // Only the exact string "1" turns the switch on. A missing key falls back to "0", and
            // values such as "true" also leave it off.
            gatewaySwitch = config.optString("GATEWAY_SWITCH", "0").equals("1");
            Log.d(TAG, "GATEWAY_SWITCH Enabled => " + gatewaySwitch);

            baiduInited = true;
            Log.d(TAG, "Baidu SDK Inited.");
        }
    }

    /**
     * Extra parameters sent with the order request: "carrier" holds this gateway's ID (35) and
     * "mm_cid" holds the channel ID from PaymentManager.
     */
    protected HashMap<String, String> getOrderExParams() {
        HashMap<String, String> paraMap = new HashMap<String, String>();
        paraMap.put("carrier", String.valueOf(getID()));
        paraMap.put("mm_cid", getChannelId());
        return paraMap;
    }

    /**
     * Returns 0 when no pay code exists, after reporting FAIL straight away. Otherwise it returns
     * 1 as soon as the order request has started, and the outcome arrives later through _callback.
     */
    public int startPay(final OrderInfo orderInfo) {
        // Get PayCode
        String payId = null;
        // Any failure here, such as a null config, a missing CODE_MAP or a missing key, is caught
        // and leaves payId null, which the check below treats as FAIL. For example, item "lang101"
        // is looked up under the key "101".
        try {
            String itemId = filterItemId(orderInfo.itemId);
            JSONObject codeMap = _config.getJSONObject("CODE_MAP");
            payId = codeMap.getString(itemId);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if(TextUtils.isEmpty(payId)) {
            Log.e(TAG, "PayCode Not Exists, cancel payment of : " + orderInfo.itemId);
            _callback.onFinished(GWConstants.FAIL, getID(), orderInfo);
            return 0;
        } else {
            Log.d(TAG, "Launch Baidu Payment with : " + orderInfo.itemId + " / " + payId);
        }

        final String propsId = payId;
        getOrderId(orderInfo.orderId, orderInfo.payAmount, orderInfo.uidStr, orderInfo.itemName, orderInfo.itemId, getOrderExParams(), new OrderListener() {

            public void onOrder(String oid, String gameOrderId, double payMoney, String uidStr, String itemName, String itemId, HashMap<String, Object> retData) {
                // The oid is parsed as a long before compression, so it must be a decimal number
                // string. A null or non-numeric oid throws NumberFormatException here, before any
                // SDK call and before any callback is made.
                String baiduOrderId = NumEncoding.CompressNumber(Long.valueOf(oid));
                Log.d(TAG, "GetBaiduOrder Success, OrderId = " + oid + " / " + baiduOrderId);

                // The arguments are the pay code, the amount as String.valueOf of the double (6.0
                // becomes "6.0"), the item name and the compressed order ID.
                final GamePropsInfo propsInfo = new GamePropsInfo(
                        propsId,
                        String.valueOf(orderInfo.payAmount),
                        orderInfo.itemName,
                        baiduOrderId);

                propsInfo.setThirdPay("qpfangshua");
                DKCMMdoData.setCardgameFlag(true);

                // A single callback object is shared by every launch path below, so the result is
                // handled the same way whichever channel was chosen.
                final IDKSDKCallBack cb = new IDKSDKCallBack() {

                    public void onResponse(String response) {
                        Log.d(TAG, "Baidu Payment Result: " + response);
                        try {
                            JSONObject json = new JSONObject(response);
                            int statusCode = json.getInt("function_status_code");
                            Log.d(TAG, "Baidu Payment Result Code: " + statusCode);

                            // 3010 maps to SUCCESS, 3014 (pay center closed) to UNKNOWN and 3012
                            // to CANCEL; any other code, for example 3011, maps to FAIL. If the
                            // response is not JSON or has no function_status_code, the catch only
                            // logs and _callback is not called.
                            switch (statusCode) {
                                case 3010:// 支付成功
                                    _callback.onFinished(GWConstants.SUCCESS, getID(), orderInfo);
                                    // Only a success stores payChannel, so after a cancel or
                                    // failure the stored channel stays as it was.
                                    saveLastPaymentGateway(payChannel);
                                    Log.d(TAG, "支付成功 : " + payChannel);
                                    break;
                                case 3014:// 用户关闭支付中心
                                    Log.d(TAG, "玩家关闭支付中心");
                                    _callback.onFinished(GWConstants.UNKNOWN, getID(), orderInfo);
                                    break;
                                case 3012:// 玩家取消支付
                                    Log.d(TAG, "玩家取消支付");
                                    _callback.onFinished(GWConstants.CANCEL, getID(), orderInfo);
                                    break;
                                default:
                                    Log.d(TAG, "支付失败 : " + statusCode);
                                    _callback.onFinished(GWConstants.FAIL, getID(), orderInfo);
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e(TAG, "Baidu Payment Exception : " + e.getMessage());
                        }
                    }
                };

                // With the switch off, the pay center opens through the SDK overload that takes
                // four nulls. The call is made on the current thread rather than posted to the UI
                // thread.
                if(!gatewaySwitch) {
                    DKPlatform.getInstance().invokePayCenterActivity(_activity, propsInfo, null, null, null, null, cb);
                } else {
                    // Returns 0 when nothing is stored or the read fails. 0, and any value other
                    // than GW_WEIXIN or GW_ALIPAY, falls through to the dialog branch.
                    int payGW = loadLastPaymentGateway();
                    Log.d(TAG, "Last Baidu SDK Payment channel : " + payGW);

                    // A stored channel skips the dialog and opens that SDK channel directly:
                    // "tencentmm" for GW_WEIXIN and "alipay" for GW_ALIPAY. payChannel is set
                    // before the call is posted, so a success saves the same channel again.
                    if(payGW == GWConstants.GW_WEIXIN) {
                        payChannel = GWConstants.GW_WEIXIN;
                        _activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                DKPlatform.getInstance().invokePayCenterActivity(_activity, propsInfo, cb, "tencentmm");
                            }

                        });
                    } else if(payGW == GWConstants.GW_ALIPAY) {
                        payChannel = GWConstants.GW_ALIPAY;
                        _activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                DKPlatform.getInstance().invokePayCenterActivity(_activity, propsInfo, cb, "alipay");
                            }

                        });
                    } else {
                        _activity.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // The SMS row is shown only when the order is marked isFastPay and
                                // PaymentManager.supportSmsPayment() returns exactly 1.
                                final BaiduConfirmDialog dialog = new BaiduConfirmDialog(_activity, orderInfo.isFastPay && (PaymentManager.supportSmsPayment() == 1));
                                // Back and outside touches are ignored, so the only way out
                                // without choosing is the close button. Its cancel reaches the
                                // OnCancelListener below and reports CANCEL.
                                dialog.setCancelable(false);
                                dialog.setCanceledOnTouchOutside(false);

                                dialog.getItemTextView().setText("商品名称 ：" + orderInfo.itemName);
                                // The double amount is joined into the text as is, so 6.0 is shown
                                // as "6.0".
                                dialog.getAmountTextView().setText("支付金额 ：" + orderInfo.payAmount);

                                dialog.getAlipayLayout().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Alipay Payment
                                        payChannel = GWConstants.GW_ALIPAY;
                                        DKPlatform.getInstance().invokePayCenterActivity(_activity, propsInfo, cb, "alipay");
                                        // Dismissed rather than cancelled, so the OnCancelListener
                                        // does not fire and no CANCEL is reported on top of the
                                        // SDK result.
                                        dialog.dismiss();
                                    }
                                });

                                dialog.getWechatLayout().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Weixin Payment
                                        payChannel = GWConstants.GW_WEIXIN;
                                        DKPlatform.getInstance().invokePayCenterActivity(_activity, propsInfo, cb, "tencentmm");
                                        dialog.dismiss();
                                    }
                                });

                                dialog.getSmsLayout().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // SMS Payment
                                        payChannel = 0;
                                        dialog.dismiss();
                                        _callback.onFinished(GWConstants.FAIL, getID(), orderInfo);
                                    }
                                });

                                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialogInterface) {
                                        // Closed without a payment channel
                                        _callback.onFinished(GWConstants.CANCEL, getID(), orderInfo);
                                    }
                                });

                                dialog.show();
                            }
                        });
                    }
                }
            }

            // A failed order request is reported as FAIL; the status code is logged only in
            // PaymentGateway.
            public void onError(int statusCode) {
                Log.d(TAG, "Baidu Pay Fail of GetOrder Error");
                _callback.onFinished(GWConstants.FAIL, getID(), orderInfo);
            }
        });

        return 1;
    }

    /**
     * commit() writes synchronously and its boolean result is not checked. Any Throwable is only
     * printed, so a failed save means the next payment shows the dialog again.
     */
    private void saveLastPaymentGateway(int gw) {
        try {
            SharedPreferences sp = _activity.getSharedPreferences("baidu_payment_info", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("last_gateway", gw);
            editor.commit();
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    private int loadLastPaymentGateway() {
        try {
            SharedPreferences sp = _activity.getSharedPreferences("baidu_payment_info", Context.MODE_PRIVATE);
            return sp.getInt("last_gateway", 0);
        } catch (Throwable tr) {
            tr.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns true whatever the config contains.
     */
    public boolean isPaymentGatewayAvailable(JSONObject config) {
        return true;
    }

    /**
     * True only once init has run.
     */
    public boolean isPaymentGatewayReadyForService() {
        return baiduInited;
    }

    public int getPayConfirmMode() {
        return 2;
    }

    /**
     * GW_BAIDU (35) is passed in every onFinished call from this class and sent as the "carrier"
     * order parameter.
     */
    public int getID() {
        return GWConstants.GW_BAIDU;
    }

}

/*
 * Both invokePayCenterActivity overloads go through answer, which under the class lock takes the
 * preset status, resets it to UNPAID and records the pay, then calls back outside the lock.
 */
package com.duoku.platform.single;

import android.app.Activity;
import android.util.Log;

import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;

/**
 * Stand-in for Baidu's single-player pay SDK, a billing service that is not rebuilt here. It opens
 * no pay centre and takes no money: every pay is answered unpaid (status UNPAID), unless a test's
 * own call to setNextPayStatus has set the answer for the next pay. It keeps the last pay asked.
 */
public class DKPlatform {

    public static final int UNPAID = -1;

    private static final DKPlatform s_instance = new DKPlatform();
    private static int s_nextStatus = UNPAID;

    public static volatile GamePropsInfo lastProps = null;
    /** The pay channel asked for ("alipay", "tencentmm"), null for the SDK's own choice. */
    public static volatile String lastPayChannel = null;
    public static volatile int payCount = 0;

    public static DKPlatform getInstance() {
        return s_instance;
    }

    /** For tests only: the status of the next pay's answer. */
    public static synchronized void setNextPayStatus(int status) {
        s_nextStatus = status;
    }

    public void invokePayCenterActivity(Activity activity, GamePropsInfo props, Object mmData, Object gbData,
            Object ybkData, Object extra, IDKSDKCallBack callback) {
        answer(props, null, callback);
    }

    public void invokePayCenterActivity(Activity activity, GamePropsInfo props, IDKSDKCallBack callback, String payChannel) {
        answer(props, payChannel, callback);
    }

    private static void answer(GamePropsInfo props, String payChannel, IDKSDKCallBack callback) {
        int status;
        synchronized (DKPlatform.class) {
            status = s_nextStatus;
            s_nextStatus = UNPAID;
            lastProps = props;
            lastPayChannel = payChannel;
            payCount++;
        }
        Log.d("DKPlatform", "pay " + props.propsId + " / " + props.userData + " via " + payChannel + " => " + status);
        callback.onResponse("{\"function_status_code\":" + status + "}");
    }
}

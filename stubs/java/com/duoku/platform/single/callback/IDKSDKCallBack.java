/*
 * DKPlatform's stub calls this synchronously.
 */
package com.duoku.platform.single.callback;

/**
 * Stand-in for the Baidu pay SDK's answer callback: a JSON text with function_status_code.
 */
public interface IDKSDKCallBack {

    void onResponse(String response);
}

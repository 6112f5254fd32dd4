/*
 * Callback through which ApiAsyncTask reports a finished API request, on the thread that ran it.
 */
package com.obravan.sdk.common.net;

public interface ApiRequestListener {

    /**
     * The reply's result code was 0; result is the map ApiResponseFactory made of it.
     */
    boolean onSuccess(int method, Object result);

    /**
     * statusCode is the HTTP status, the reply's non-zero result code, or -1 when the server
     * could not be reached.
     */
    boolean onError(int method, int statusCode);
}

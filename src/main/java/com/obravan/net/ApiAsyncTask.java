/*
 * One API request as a Runnable. run builds a form body from the params, posts it to the URL that
 * Hosts gives for the action, and turns the outcome into one listener call. An HTTP status other
 * than 200 and a non-zero result code go to onError with that number, an I/O failure with -1, and
 * result code 0 to onSuccess with the parsed map. The listener runs on whatever thread runs this
 * task.
 */
package com.obravan.net;

import android.content.Context;
import android.util.Log;

import com.obravan.sdk.common.net.ApiRequestListener;
import com.obravan.sdk.common.utils.BaseConstant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * POSTs the params form-encoded to the action's URL of Hosts and hands the parsed reply to the
 * listener, on the thread that runs it.
 */
public class ApiAsyncTask implements Runnable {

    private static final String TAG = "ApiAsyncTask";

    private final Context mContext;
    private final int mAction;
    private final ApiRequestListener mListener;
    private final HashMap<String, Object> mParams;

    public ApiAsyncTask(Context context, int action, ApiRequestListener listener, HashMap<String, Object> params) {
        mContext = context;
        mAction = action;
        mListener = listener;
        mParams = params;
    }

    @Override
    public void run() {
        // A new client per request, shut down in finally whatever the outcome.
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            // A null value, such as a missing access token, is left out rather than sent as "null".
            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            for (Map.Entry<String, Object> param : mParams.entrySet()) {
                if (param.getValue() != null) {
                    // String.valueOf turns numbers, such as a login mode of 1, into the text 1.
                    pairs.add(new BasicNameValuePair(param.getKey(), String.valueOf(param.getValue())));
                }
            }

            HttpPost post = new HttpPost(Hosts.getApiUrls(mAction));
            post.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
            HttpResponse response = client.execute(post);

            int status = response.getStatusLine().getStatusCode();
            // The body is not parsed for other statuses; e.g. a 500 reaches onError as 500.
            if (status != HttpStatus.SC_OK) {
                mListener.onError(mAction, status);
                return;
            }

            @SuppressWarnings("unchecked")
            HashMap<String, Object> result = (HashMap<String, Object>) ApiResponseFactory.getResponse(mContext, mAction, response, null);
            int resultCode = (Integer) result.get(BaseConstant.RESULT_CODE);
            // Only 0 is success; e.g. code 3 is passed on unchanged to onError as its statusCode,
            // the same slot HTTP statuses use.
            if (resultCode == 0) {
                mListener.onSuccess(mAction, result);
            } else {
                mListener.onError(mAction, resultCode);
            }
        } catch (IOException ex) {
            Log.e(TAG, "Request " + mAction + " Failed => " + ex.getMessage());
            mListener.onError(mAction, -1);
        } finally {
            client.getConnectionManager().shutdown();
        }
    }
}

/*
 * Posts a pay-method request to the current gateway through a Volley queue shared by all
 * instances. callPayMethodApi wraps the data with a millisecond timestamp, targets
 * SdkConstants.BASE_URL plus the given path, and gives the listeners this service so they can
 * reach the IPaymentResponse callback.
 */
package com.ralvolix.sdk.apiservice;

import android.content.Context;

import com.PayMethodErrorListener;
import com.PayMethodRequest;
import com.PayMethodSuccessListener;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ralvolix.sdk.config.SdkConstants;
import com.ralvolix.sdk.integration.IPaymentResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PayMethodService {

    public final IPaymentResponse callback;

    /**
     * Static, so one queue serves every instance; it is built lazily from the application context
     * rather than the caller's context.
     */
    private static RequestQueue requestQueue;

    /**
     * synchronized so two first calls at the same time cannot create two queues.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Notifier for method handle
     * @param callback callback
     */
    public PayMethodService(IPaymentResponse callback){
        this.callback=callback;
    }

    /**
     * Method handle request
     * @param context context
     * @param data data should be in encrypted format
     * @param redirectUrl payHandle redirect
     * @param showCloseButton Boolean showCloseButton
     * @param customPrompt String
     * @param customSuccessMessage String
     */
    public void callPayMethodApi(Context context, String data, final String redirectUrl, final boolean showCloseButton, final String customPrompt, final String customSuccessMessage) {

        RequestQueue queue = getRequestQueue(context);

        Map<String, String> parametersMap = new HashMap<String, String>();
        parametersMap.put("data", data);
        // ts is the send time in milliseconds since the epoch, taken fresh for each request.
        parametersMap.put("ts", String.valueOf(System.currentTimeMillis()));


        JSONObject jsonObject = new JSONObject(parametersMap);

        // BASE_URL is read at call time, so setRequestData must have chosen the gateway first;
        // redirectUrl is appended with no separator added.
        String url = SdkConstants.BASE_URL + redirectUrl;
        PayMethodSuccessListener payMethodSuccessListener = new PayMethodSuccessListener(this);

        PayMethodErrorListener payMethodErrorListener = new PayMethodErrorListener(this);
        // The request is given a 30 s timeout, one retry and no response caching before it is
        // queued.
        Request<JSONObject> jsonObjectRequest = new PayMethodRequest(url, jsonObject, payMethodSuccessListener,payMethodErrorListener,context);

        /*30 seconds expected response*/
        jsonObjectRequest.setRetryPolicy(
                new DefaultRetryPolicy(30000,
                        1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)).setShouldCache(false);

        queue.add(jsonObjectRequest);
    }
}

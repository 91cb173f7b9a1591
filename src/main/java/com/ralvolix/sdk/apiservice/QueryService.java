/*
 * Sends a transaction query to SdkConstants.BASE_URL plus the given path through a Volley queue
 * shared by all instances. callQueryApi records the request in the public fields, wraps the data
 * with empty hash and ts values, and queues it with listeners that hold this service, so the
 * outcome reaches the IPaymentResponse callback.
 */
package com.ralvolix.sdk.apiservice;

import android.content.Context;

import com.QueryErrorListener;
import com.QueryRequest;
import com.QueryResponseListener;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ralvolix.sdk.config.SdkConstants;
import com.ralvolix.sdk.integration.IPaymentResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QueryService {

    public final IPaymentResponse callback;
    public static int apiCount;
    private static RequestQueue requestQueue;
    /**
     * Context, data and path of the latest query, overwritten on each call.
     */
    public Context context;
    public String data, apiPath;

    /**
     * Creates the service with the callback notified of the query result
     * @param callback callback
     */

    public QueryService(IPaymentResponse callback){


        this.callback=callback;
    }

    /**
     * Sends the query request to the server
     * @param context context
     * @param data data should be in encrypted form
     * @param apiPath String
     * @param success_auth boolean
     * @param authResponse String
     */

    public void callQueryApi(Context context, String data, String apiPath, boolean success_auth, String authResponse) {

        this.context = context;
        this.data = data;
        this.apiPath = apiPath;

        RequestQueue queue= getRequestQueue(context);
        Map<String, String> queryParametersMap= new HashMap<String, String>();
        queryParametersMap.put("data",data);
        queryParametersMap.put("hash", "");
        // hash and ts go out as empty strings.
        queryParametersMap.put("ts", "");


        JSONObject queryJsonObject= new JSONObject(queryParametersMap);

        // BASE_URL is read at call time, so the gateway must already be chosen.
        String queryUrl= SdkConstants.BASE_URL + apiPath;

        QueryResponseListener paymentResponseListener= new QueryResponseListener(this);

        QueryErrorListener queryErrorListener= new QueryErrorListener(this);
        // Queued with a 30 s timeout, no retry and no caching, so a timed-out query is not resent.
        Request<JSONObject> queryRequest= new QueryRequest( queryUrl, queryJsonObject, paymentResponseListener, queryErrorListener,context);

        /*30 seconds expected response*/
        queryRequest.setRetryPolicy(
                new DefaultRetryPolicy(30000,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)).setShouldCache(false);

        queue.add(queryRequest);
    }

    /**
     * Built once from the application context; synchronized so concurrent first calls share one
     * queue.
     */
    private static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }

}

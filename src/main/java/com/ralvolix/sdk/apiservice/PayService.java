/*
 * Sends payment, pay-method and member-pay requests to the gateway held in SdkConstants.BASE_URL,
 * through one Volley queue shared by all instances. Each call builds a JSON body around the
 * caller's data, attaches listeners that hold this service, and queues the request; results reach
 * the IPaymentResponse callback through those listeners. callPayMethodApi and callMemberPay first
 * check success_auth and, when authentication failed, pass the auth response to the callback with
 * no network call. callPayApi and callPayMethodApi record their latest request in the public
 * fields.
 */
package com.ralvolix.sdk.apiservice;

import android.content.Context;

import com.AuthJsonObjectRequest;
import com.MemberPayErrorListener;
import com.PaymentErrorListener;
import com.PaymentRequest;
import com.PaymentResponseListener;
import com.PaymentTokenResponseListener;
import com.PayMethodPaymentErrorListener;
import com.PayMethodPaymentRequest;
import com.PayMethodPaymentSuccessListener;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.ralvolix.sdk.config.ConfigurationManager;
import com.ralvolix.sdk.config.SdkConstants;
import com.ralvolix.sdk.enums.EnvBase;
import com.ralvolix.sdk.integration.IPaymentResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PayService {

    public final IPaymentResponse callback;
    public static int apiCount;
    /**
     * Context, data, channel and path of the latest callPayApi or callPayMethodApi; each new call
     * overwrites them, and callMemberPay leaves them unchanged.
     */
    public Context context;
    public String data,apiPath;
    public EnvBase.PayChannel paymentChannel;
    private static RequestQueue sharedQueue;

    /**
     * Lazily creates the static queue from the application context; synchronized so concurrent
     * first calls build only one.
     */
    private static synchronized RequestQueue getQueue(Context context) {
        if (sharedQueue == null) {
            sharedQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sharedQueue;
    }

    /**
     * This is PayService to notify after Pay Request completed to notify in PaySDK imp class
     * @param callback callback
     */
    public PayService(IPaymentResponse callback){
        this.callback=callback;
    }

    /**
     * Makes pay request
     * @param context context
     * @param data data should be in encrypted format
     * @param apiPath String
     * @param success_auth boolean
     * @param authResponse String
     * @param showCloseButton Boolean
     * @param customPrompt String
     * @param customSuccessMessage String
     * @param customFailMessage String
     */
    public void callPayApi(Context context, String data, EnvBase.PayChannel channel,String apiPath, boolean success_auth, String authResponse, final boolean showCloseButton, final boolean showToolbar, final String customPrompt, final String customSuccessMessage, final String customFailMessage, final String payMethod) {

        // Stored before sending, so the fields describe the request now in flight.
        this.context = context;
        this.data = data;
        this.paymentChannel = channel;
        this.apiPath = apiPath;

        RequestQueue queue= getQueue(context);
            Map<String, String> PayParametersMap= new HashMap<String, String>();
            PayParametersMap.put("data",data);
            // hash and ts go out as empty strings here, unlike callPayMethodApi, which sends a
            // real timestamp.
            PayParametersMap.put("hash", "");
            PayParametersMap.put("ts", "");


        JSONObject payJsonObject= new JSONObject(PayParametersMap);

        // BASE_URL is read at call time, so the gateway must already be chosen by setRequestData.
        String payurl= SdkConstants.BASE_URL + apiPath;

        // The success listener gets the fail message, the error listener gets both messages, and
        // the success message also goes to PaymentRequest itself.
        PaymentResponseListener paymentResponseListener= new PaymentResponseListener(this,channel,context,showCloseButton,showToolbar,customPrompt,customFailMessage,payMethod);

        PaymentErrorListener paymentErrorListener= new PaymentErrorListener(this,channel,showCloseButton,showToolbar,customPrompt,customSuccessMessage,customFailMessage,payMethod);
        Request<JSONObject> paymentRequest= new PaymentRequest( payurl, payJsonObject, paymentResponseListener, paymentErrorListener,context, channel,customSuccessMessage);

        // The timeout comes from ConfigurationManager.timeoutIntervals with zero retries, so a
        // timed-out payment is not resent.
        paymentRequest.setRetryPolicy(
                new DefaultRetryPolicy(ConfigurationManager.timeoutIntervals,
                        0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)).setShouldCache(false);

        queue.add(paymentRequest);

    }

    /**
     * Sends the pay method request
     * @param context context
     * @param data String
     * @param channel PayChannel
     * @param redirectUrl String
     * @param success_auth boolean
     * @param authResponse String
     * @param customPrompt String
     */
    public void callPayMethodApi(Context context, String data, EnvBase.PayChannel channel, String redirectUrl,boolean success_auth, String authResponse, final String customPrompt) {
        // A failed authentication short-circuits: the auth response goes to the callback flagged
        // true, and no request is queued.
        if (!success_auth) {
            callback.setPaymentResp(authResponse,channel,true);
        } else {
            this.context = context;
            this.data = data;
            this.paymentChannel = channel;
            this.apiPath = redirectUrl;

            RequestQueue queue = getQueue(context);

            Map<String, String> parametersMap = new HashMap<String, String>();
            parametersMap.put("data", data);
            // Timestamp in milliseconds, taken at send time.
            parametersMap.put("ts", String.valueOf(System.currentTimeMillis()));


            JSONObject jsonObject = new JSONObject(parametersMap);

            String url = SdkConstants.BASE_URL + redirectUrl;
            PayMethodPaymentSuccessListener payMethodPaymentSuccessListener = new PayMethodPaymentSuccessListener(this,channel);

            PayMethodPaymentErrorListener payMethodPaymentErrorListener = new PayMethodPaymentErrorListener(this,channel);
            // Queued with a 30 s timeout, no retry and no caching.
            Request<JSONObject> jsonObjectRequest = new PayMethodPaymentRequest(url, jsonObject, payMethodPaymentSuccessListener,payMethodPaymentErrorListener,context);

            /*30 seconds expected response*/
            jsonObjectRequest.setRetryPolicy(
                    new DefaultRetryPolicy(30000,
                            0,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)).setShouldCache(false);

            queue.add(jsonObjectRequest);
        }
    }
    /**
     * Sends the membership pay request for an existing member
     * @param context context
     * @param data String
     * @param redirectUrl String
     * @param channel PayChannel
     * @param success_auth boolean
     * @param authResponse String
     */
    public void callMemberPay(Context context, String data,String redirectUrl, EnvBase.PayChannel channel, boolean success_auth, String authResponse) {


        // Same gate as callPayMethodApi: when auth failed, the auth response is reported and
        // nothing is sent.
        if(!success_auth){
            callback.setPaymentResp(authResponse,channel,true);
        }else {
            RequestQueue queue = getQueue(context);

            Map<String, String> parametersMap = new HashMap<String, String>();

            parametersMap.put("data", data);
            parametersMap.put("hash", "");
            parametersMap.put("ts", "");

            JSONObject lJsonRequest = new JSONObject(parametersMap);
            // Member pay always uses the fixed /order/mempay path on the current gateway.
            String url = SdkConstants.BASE_URL + "/order/mempay";
            PaymentTokenResponseListener paymentResponseListener = new PaymentTokenResponseListener(this);
            MemberPayErrorListener paymentErrorListener = new MemberPayErrorListener(this, channel);
            // Sent as an AuthJsonObjectRequest with the token listener for success; only the error
            // listener receives the channel.
            Request<JSONObject> jsonObjectRequest = new AuthJsonObjectRequest(url, lJsonRequest, paymentResponseListener, paymentErrorListener, context);

            //30 seconds expected response

            jsonObjectRequest.setRetryPolicy(
                    new DefaultRetryPolicy(30000,
                            0,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)).setShouldCache(false);

            queue.add(jsonObjectRequest);
        }
    }

    /**
     * Passes the auth response on as the payment response
     * @param channel channel used for payment
     * @param authResponse String
     */
    public void setAuthResp(EnvBase.PayChannel channel, String authResponse){
        // Reports the auth response as the payment result without any request, using the same true
        // flag as the failed-auth paths.
        callback.setPaymentResp(authResponse,channel,true);
    }
}

package com.ralvolix.sdk.apiservice;

import android.content.Context;

import com.AuthErrorListener;
import com.AuthSuccessListener;
import com.TokenDeleteErrorListener;
import com.TokenDeleteRequest;
import com.TokenDeleteSuccessListener;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.ralvolix.sdk.config.SdkConstants;
import com.ralvolix.sdk.integration.IAuthResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AuthenticationAPICall {

    public final IAuthResponse callback;
    public String strENC;
    private static RequestQueue sQueue;

    private static synchronized RequestQueue getQueue(Context context) {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return sQueue;
    }
    /**
     * Creates the auth call with the callback notified of the result
     * @param callback callback
     */
    public AuthenticationAPICall(IAuthResponse callback){
        this.callback=callback;
    }

    /**
     * Sends the authentication request
     * @param context context
     * @param strEn String
     * @param queryType queryType for QUERY request
     */
    public void callAuthaPI(Context context, String strEn, String queryType) {
        RequestQueue queue = getQueue(context);
        String url = SdkConstants.BASE_URL + "/auth";



        Map<String, String> parametersMap = new HashMap<String, String>();
        parametersMap.put("user", strEn);
        parametersMap.put("auth",strENC);



        JSONObject jsonObject=new JSONObject(parametersMap);

        JsonObjectRequest request=new JsonObjectRequest(Request.Method.POST, url, jsonObject, new AuthSuccessListener(this, context, queryType), new AuthErrorListener(this, queryType));
        /**
         * 30 seconds expected response
         */
        request.setRetryPolicy(
                new DefaultRetryPolicy(30000,
                        1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(request);
    }

    /**
     * Sets the encrypted string for auth request
     * @param strENC String
     */
    public void setStrENC(String strENC){

        this.strENC=strENC;

    }

    /**
     * Deletes the token after the transaction
     * @param context context
     */
    public void deleteToken(Context context){
        RequestQueue queue = getQueue(context);
        String url = SdkConstants.BASE_URL + "/auth";

        TokenDeleteRequest request= new TokenDeleteRequest(url, new TokenDeleteSuccessListener(context),new TokenDeleteErrorListener(this), context);

        queue.add(request);
    }
}

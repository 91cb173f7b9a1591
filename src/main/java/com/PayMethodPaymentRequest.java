package com;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The payment SDK's pay-method payment request (written from its caller): a JSON POST carrying the bearer token
 * the authentication stored.
 */
public final class PayMethodPaymentRequest extends JsonObjectRequest {
    public final Context context;

    public PayMethodPaymentRequest(String url, JSONObject body, PayMethodPaymentSuccessListener listener, PayMethodPaymentErrorListener errorListener, Context context) {
        // Method 1 is POST in Volley.
        super(1, url, body, listener, errorListener);
        this.context = context;
    }

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        String token = this.context.getSharedPreferences("prefdata", 0).getString("authToken", null);
        HashMap map = new HashMap();
        map.put("Content-Type", "application/json;charset=utf-8");
        map.put("Authorization", "Bearer " + token);
        return map;
    }
}

package com;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;

import com.ralvolix.sdk.enums.EnvBase;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The payment SDK's payment request (written from its caller): a JSON POST carrying the bearer token
 * the authentication stored.
 */
public final class PaymentRequest extends JsonObjectRequest {
    public final Context context;
    public final EnvBase.PayChannel payChannel;
    public final String customSuccessMessage;

    public PaymentRequest(String url, JSONObject body, PaymentResponseListener listener, PaymentErrorListener errorListener, Context context, EnvBase.PayChannel payChannel, String customSuccessMessage) {
        // Method 1 is POST in Volley.
        super(1, url, body, listener, errorListener);
        this.context = context;
        this.payChannel = payChannel;
        this.customSuccessMessage = customSuccessMessage;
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

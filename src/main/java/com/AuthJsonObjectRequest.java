/*
 * Volley POST request that sends a JSON body, with headers built on every call: a JSON UTF-8
 * content type and a bearer token read from private shared preferences.
 */
package com;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class AuthJsonObjectRequest extends JsonObjectRequest {
    public final Context context;

    public AuthJsonObjectRequest(String url, JSONObject body, PaymentTokenResponseListener requestListener, RequestErrorListener errorListener, Context context) {
        // Method code 1 is Volley's POST.
        super(1, url, body, requestListener, errorListener);
        this.context = context;
    }

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        // The token is read each time headers are built rather than cached, so the currently
        // stored value is used.
        String string = this.context.getSharedPreferences("prefdata", Context.MODE_PRIVATE).getString("authToken", null);
        HashMap map = new HashMap();
        map.put("Content-Type", "application/json;charset=utf-8");
        map.put("Authorization", "Bearer " + string);
        return map;
    }
}

package com;

import android.content.Context;

import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The payment SDK's token deletion (written from its caller): a DELETE with the stored bearer token.
 */
public final class TokenDeleteRequest extends JsonObjectRequest {
    public final Context context;

    public TokenDeleteRequest(String url, TokenDeleteSuccessListener listener, TokenDeleteErrorListener errorListener, Context context) {
        // Method 3 is DELETE in Volley.
        super(3, url, null, listener, errorListener);
        this.context = context;
    }

    @Override // com.android.volley.Request
    public final Map getHeaders() {
        String token = this.context.getSharedPreferences("prefdata", 0).getString("authToken", null);
        HashMap map = new HashMap();
        map.put("Authorization", "Bearer " + token);
        return map;
    }
}

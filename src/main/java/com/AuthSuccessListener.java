package com;

import com.android.volley.Response;

import android.content.Context;

import com.ralvolix.sdk.apiservice.AuthenticationAPICall;

import org.json.JSONObject;

/**
 * The payment SDK's authentication answer: stores the token and goes on with the payment or query that asked.
 */
public final class AuthSuccessListener implements Response.Listener {
    public final AuthenticationAPICall authCall;
    public final Context context;
    public final String queryType;

    public AuthSuccessListener(AuthenticationAPICall authCall, Context context, String queryType) {
        this.authCall = authCall;
        this.context = context;
        this.queryType = queryType;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        // The token is kept for the requests that follow (they send it as a bearer token).
        JSONObject json = (JSONObject) response;
        this.context.getSharedPreferences("prefdata", Context.MODE_PRIVATE).edit().putString("authToken", json.optString("token")).apply();
        if (this.queryType == null) {
            this.authCall.callback.setAuthResponse(true, json.toString());
        } else {
            this.authCall.callback.setAuthResponseForQuery(true, json.toString());
        }
    }
}

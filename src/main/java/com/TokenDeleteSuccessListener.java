package com;

import com.android.volley.Response;

import android.content.Context;

import org.json.JSONObject;

/**
 * The payment SDK's token deletion answer: the stored token is dropped.
 */
public final class TokenDeleteSuccessListener implements Response.Listener {
    public final Context context;

    public TokenDeleteSuccessListener(Context context) {
        this.context = context;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        this.context.getSharedPreferences("prefdata", 0).edit().remove("authToken").apply();
    }
}

package com;

import com.android.volley.VolleyError;

import com.google.gson.Gson;
import com.ralvolix.sdk.apiservice.AuthenticationAPICall;
import com.ralvolix.sdk.model.Data;

/**
 * A failed authentication of the payment SDK: the error goes to the payment or query path that asked.
 */
public final class AuthErrorListener extends RequestErrorListener {
    public final AuthenticationAPICall authCall;
    public final String queryType;

    public AuthErrorListener(AuthenticationAPICall authCall, String queryType) {
        this.authCall = authCall;
        this.queryType = queryType;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        // The SDK reads a failed authentication as a JSON error object.
        Data data = new Data();
        data.setError(errorText(error));
        data.setMessage(data.getError());
        String json = new Gson().toJson(data);
        if (this.queryType == null) {
            this.authCall.callback.setAuthResponse(false, json);
        } else {
            this.authCall.callback.setAuthResponseForQuery(false, json);
        }
    }
}

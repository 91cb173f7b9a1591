package com;

import com.android.volley.VolleyError;

import com.ralvolix.sdk.apiservice.AuthenticationAPICall;

/**
 * The payment SDK's token deletion failed: nothing to do.
 */
public final class TokenDeleteErrorListener extends RequestErrorListener {
    public final AuthenticationAPICall authCall;

    public TokenDeleteErrorListener(AuthenticationAPICall authCall) {
        this.authCall = authCall;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        // A token that could not be deleted expires on the server; nothing waits for this answer.
    }
}

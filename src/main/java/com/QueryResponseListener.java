package com;

import com.android.volley.Response;

import com.google.gson.Gson;
import com.ralvolix.sdk.apiservice.QueryService;
import com.ralvolix.sdk.model.PaymentResp;

import org.json.JSONObject;

/**
 * The payment SDK's transaction query answer: its encrypted data goes to the SDK.
 */
public final class QueryResponseListener implements Response.Listener {
    public final QueryService queryService;

    public QueryResponseListener(QueryService queryService) {
        this.queryService = queryService;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        PaymentResp paymentResp = new Gson().fromJson(((JSONObject) response).toString(), PaymentResp.class);
        this.queryService.callback.setQueryResp(paymentResp.getData(), false);
    }
}

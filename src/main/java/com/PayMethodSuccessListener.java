package com;

import com.android.volley.Response;

import com.google.gson.Gson;
import com.ralvolix.sdk.apiservice.PayMethodService;
import com.ralvolix.sdk.model.PaymentResp;

import org.json.JSONObject;

/**
 * The payment SDK's pay-method query answer: its encrypted data goes to the SDK.
 */
public final class PayMethodSuccessListener implements Response.Listener {
    public final PayMethodService payMethodService;

    public PayMethodSuccessListener(PayMethodService payMethodService) {
        this.payMethodService = payMethodService;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        PaymentResp paymentResp = new Gson().fromJson(((JSONObject) response).toString(), PaymentResp.class);
        this.payMethodService.callback.setPayMethodResp(paymentResp.getData(), false);
    }
}

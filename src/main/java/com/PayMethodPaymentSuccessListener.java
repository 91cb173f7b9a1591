package com;

import com.android.volley.Response;

import com.google.gson.Gson;
import com.ralvolix.sdk.apiservice.PayService;
import com.ralvolix.sdk.enums.EnvBase;
import com.ralvolix.sdk.model.PaymentResp;

import org.json.JSONObject;

/**
 * The payment SDK's pay-method payment answer: its encrypted data goes to the SDK as the payment response.
 */
public final class PayMethodPaymentSuccessListener implements Response.Listener {
    public final PayService payService;
    public final EnvBase.PayChannel payChannel;

    public PayMethodPaymentSuccessListener(PayService payService, EnvBase.PayChannel payChannel) {
        this.payService = payService;
        this.payChannel = payChannel;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        PaymentResp paymentResp = new Gson().fromJson(((JSONObject) response).toString(), PaymentResp.class);
        this.payService.callback.setPaymentResp(paymentResp.getData(), this.payChannel, false);
    }
}

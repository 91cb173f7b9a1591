/*
 * Handles a successful Volley response by parsing the JSON body into a payment response and
 * handing its data to the pay service callback as the member pay token.
 */
package com;

import com.android.volley.Response;
import com.ralvolix.sdk.apiservice.PayService;
import com.ralvolix.sdk.model.PaymentResp;
import com.google.gson.Gson;

import org.json.JSONObject;

public final class PaymentTokenResponseListener implements Response.Listener {
    public final PayService payService;

    public PaymentTokenResponseListener(PayService payService) {
        this.payService = payService;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        // The response must be a JSONObject, or the cast throws; it is turned back into text so
        // Gson can parse it.
        PaymentResp paymentResp = (PaymentResp) new Gson().fromJson(((JSONObject) response).toString(), PaymentResp.class);
        this.payService.callback.setMemberPayToken(paymentResp.getData());
    }
}

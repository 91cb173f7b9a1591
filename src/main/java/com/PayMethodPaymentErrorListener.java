package com;

import com.android.volley.VolleyError;

import com.ralvolix.sdk.apiservice.PayService;
import com.ralvolix.sdk.enums.EnvBase;

/**
 * A failed payment request of the payment SDK: its error goes to the SDK as the payment response (error flag set).
 */
public final class PayMethodPaymentErrorListener extends RequestErrorListener {
    public final PayService payService;
    public final EnvBase.PayChannel payChannel;

    public PayMethodPaymentErrorListener(PayService payService, EnvBase.PayChannel payChannel) {
        this.payService = payService;
        this.payChannel = payChannel;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        this.payService.callback.setPaymentResp(errorText(error), this.payChannel, true);
    }
}

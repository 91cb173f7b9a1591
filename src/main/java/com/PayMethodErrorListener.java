package com;

import com.android.volley.VolleyError;

import com.ralvolix.sdk.apiservice.PayMethodService;

/**
 * A failed pay-method query of the payment SDK: its error goes to the SDK (error flag set).
 */
public final class PayMethodErrorListener extends RequestErrorListener {
    public final PayMethodService payMethodService;

    public PayMethodErrorListener(PayMethodService payMethodService) {
        this.payMethodService = payMethodService;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        this.payMethodService.callback.setPayMethodResp(errorText(error), true);
    }
}

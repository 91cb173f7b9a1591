package com;

import com.android.volley.VolleyError;

import com.ralvolix.sdk.apiservice.PayService;
import com.ralvolix.sdk.enums.EnvBase;

/**
 * A failed payment request: its error goes to the SDK as the payment response (error flag set).
 */
public final class PaymentErrorListener extends RequestErrorListener {
    public final PayService payService;
    public final EnvBase.PayChannel payChannel;
    public final boolean showCloseButton;
    public final boolean showToolbar;
    public final String customPrompt;
    public final String customSuccessMessage;
    public final String customFailMessage;
    public final String payMethod;

    public PaymentErrorListener(PayService payService, EnvBase.PayChannel payChannel, boolean showCloseButton, boolean showToolbar, String customPrompt, String customSuccessMessage, String customFailMessage, String payMethod) {
        this.payService = payService;
        this.payChannel = payChannel;
        this.showCloseButton = showCloseButton;
        this.showToolbar = showToolbar;
        this.customPrompt = customPrompt;
        this.customSuccessMessage = customSuccessMessage;
        this.customFailMessage = customFailMessage;
        this.payMethod = payMethod;
    }

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
        this.payService.callback.setPaymentResp(errorText(error), this.payChannel, true);
    }
}

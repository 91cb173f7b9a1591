/*
 * Missing class of the vendored payment SDK (com/ralvolix in the tree), written from its callers: the event the payment web view posts on the EventBus with its result.
 */
package com.ralvolix.sdk.model;

public class WebviewPaymentData {

    private PayResult payResult;

    public WebviewPaymentData(PayResult payResult) {
        this.payResult = payResult;
    }

    public PayResult getPayResult() {
        return payResult;
    }
}

package com;

import com.ralvolix.sdk.integration.PaySdkWebView;
import com.ralvolix.sdk.integration.paymentoption.PaymentOptionActivity;

/**
 * Runs when the payment token expires (written from the payment SDK, which posts it with kind 19
 * after the token's lifetime): the payment screens still open close.
 */
public final class DispatchRunnable5 implements Runnable {
    public final int kind;

    public DispatchRunnable5(int kind) {
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PaySdkWebView.instance != null) {
            PaySdkWebView.instance.finish();
        }
        if (PaymentOptionActivity.instance != null) {
            PaymentOptionActivity.instance.finish();
        }
    }
}

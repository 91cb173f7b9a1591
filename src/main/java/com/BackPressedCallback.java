package com;

import androidx.activity.OnBackPressedCallback;

import com.ralvolix.sdk.integration.PaySdkWebView;

/**
 * Back on the payment page (written from the payment SDK's web view): goes back in the page's
 * history, else asks whether to leave the payment.
 */
public final class BackPressedCallback extends OnBackPressedCallback {
    public final PaySdkWebView activity;

    public BackPressedCallback(PaySdkWebView activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public final void handleOnBackPressed() {
        if (this.activity.bridgeWebView != null && this.activity.bridgeWebView.canGoBack()) {
            this.activity.bridgeWebView.goBack();
        } else {
            PaySdkWebView.showDialog(this.activity);
        }
    }
}

package com;

import android.view.View;

import com.ralvolix.sdk.integration.PaySdkWebView;

/**
 * The payment page's close button (written from the payment SDK's web view, which hands it a
 * kind): asks whether to leave the payment.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final PaySdkWebView activity;
    public final int kind;

    public NavigationClickListener(PaySdkWebView activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        PaySdkWebView.showDialog(this.activity);
    }
}

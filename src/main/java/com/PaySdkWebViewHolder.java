package com;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ralvolix.sdk.integration.PaySdkWebView;

/**
 * The payment page's chrome client (written from the payment SDK's web view): the loader hides
 * once the page has fully loaded.
 */
public final class PaySdkWebViewHolder extends WebChromeClient {
    public final PaySdkWebView activity;

    public PaySdkWebViewHolder(PaySdkWebView activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100 && this.activity.layout != null) {
            this.activity.layout.setVisibility(View.GONE);
        }
    }
}

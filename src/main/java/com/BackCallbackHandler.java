package com;

import android.view.View;

import com.google.gson.Gson;
import com.ralvolix.sdk.integration.PaySdkWebView;
import com.ralvolix.sdk.model.PayResult;
import com.ralvolix.sdk.model.WebviewPaymentData;
import com.ralvolix.sdk.utils.webview.JBridgeWebView;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * The payment page's bridge delegate (written from the payment SDK's web view, which hands it to
 * its JBridgeWebView): the loader shows while a page loads; the page's transaction outcome becomes
 * a PayResult posted on the EventBus for the SDK, and the page closes.
 */
public final class BackCallbackHandler implements JBridgeWebView.JBridgeWebViewDelegate {
    public final PaySdkWebView activity;

    public BackCallbackHandler(PaySdkWebView activity) {
        this.activity = activity;
    }

    @Override
    public final void webViewDidStartLoad(JBridgeWebView webView) {
        this.activity.layout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void webViewDidFinishLoad(JBridgeWebView webView) {
        this.activity.layout.setVisibility(View.GONE);
    }

    @Override
    public final void JBridgeWebView_txSuccess(Map fields) {
        PayResult payResult = toPayResult(fields);
        payResult.setSuccess(true);
        post(payResult);
    }

    @Override
    public final void JBridgeWebView_txFail(Map fields) {
        PayResult payResult = toPayResult(fields);
        payResult.setFailure(true);
        post(payResult);
    }

    @Override
    public final void JBridgeWebView_txError(Map fields) {
        PayResult payResult = toPayResult(fields);
        payResult.setFailure(true);
        post(payResult);
    }

    @Override
    public final void JBridgeWebView_txTimeout(Map fields) {
        PayResult payResult = toPayResult(fields);
        payResult.setTimeout(true);
        post(payResult);
    }

    @Override
    public final void JBridgeWebView_txCancel(Map fields) {
        PayResult payResult = toPayResult(fields);
        payResult.setIsCanceled(true);
        post(payResult);
    }

    /** The page's fields carry PayResult's JSON names. */
    public static PayResult toPayResult(Map fields) {
        Gson gson = new Gson();
        PayResult payResult = fields == null ? null : gson.fromJson(gson.toJson(fields), PayResult.class);
        return payResult == null ? new PayResult() : payResult;
    }

    public final void post(PayResult payResult) {
        EventBus.getDefault().post(new WebviewPaymentData(payResult));
        this.activity.finish();
    }
}

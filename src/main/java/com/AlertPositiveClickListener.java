package com;

import android.content.DialogInterface;

import com.ralvolix.sdk.integration.PaySdkWebView;
import com.ralvolix.sdk.model.PayResult;

/**
 * "YES" on the payment page's close prompt (written from the payment SDK's web view): the payment
 * is reported cancelled and the page closes.
 */
public final class AlertPositiveClickListener implements DialogInterface.OnClickListener {
    public final PaySdkWebView activity;

    public AlertPositiveClickListener(PaySdkWebView activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PayResult payResult = new PayResult();
        payResult.setIsCanceled(true);
        this.activity.backCallback.post(payResult);
    }
}

package com;

import android.app.Activity;

import com.ralvolix.sdk.integration.AliPayReq;
import com.ralvolix.sdk.integration.PaySDKImplementation;
import com.ralvolix.sdk.integration.PayTrans;
import com.ralvolix.sdk.integration.alipaycn.PayTransAlipayCN;
import com.ralvolix.sdk.integration.alipayhk.PayTransAlipayHK;
import com.ralvolix.sdk.integration.wechat.PayTransWechat;
import com.ralvolix.sdk.model.PayResult;

/**
 * Runs a wallet-app payment of the payment SDK off the main thread (written from its caller):
 * kind 0 is Alipay HK, 1 Alipay CN, 2 WeChat Pay. The result goes to the merchant's payment
 * response on the activity's UI thread.
 */
public final class ChannelPaymentTask implements Runnable {
    public final PaySDKImplementation implementation;
    public final String responseData;
    public final int kind;

    public ChannelPaymentTask(PaySDKImplementation implementation, String responseData, int kind) {
        this.implementation = implementation;
        this.responseData = responseData;
        this.kind = kind;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PayTrans payTrans = this.kind == 0 ? new PayTransAlipayHK() : this.kind == 1 ? new PayTransAlipayCN() : new PayTransWechat();
        Activity activity = this.implementation.payData.getActivity();
        final PayResult result = new AliPayReq(activity, payTrans).pay(this.implementation.payData, this.responseData);
        activity.runOnUiThread(() -> {
            if (this.implementation.paymentResponse != null && result != null) {
                this.implementation.paymentResponse.getResponse(result);
            }
        });
    }
}

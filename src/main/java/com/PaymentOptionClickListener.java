package com;

import android.view.View;

import com.ralvolix.sdk.integration.paymentoption.PaymentOptionActivity;

/**
 * A wallet row of the payment SDK's payment-option screen (written from its caller, which hands
 * each row its index): 0 Alipay HK, 1 Alipay CN, 2 Alipay, 3 WeChat Pay. The SDK pays with the
 * chosen method and the screen closes.
 */
public final class PaymentOptionClickListener implements View.OnClickListener {
    public static final String[] PAY_METHODS = {"ALIPAYHK", "ALIPAYCN", "ALIPAY", "WECHAT"};
    public final PaymentOptionActivity activity;
    public final int index;

    public PaymentOptionClickListener(PaymentOptionActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        PaymentOptionActivity.paySDK.getRequestData().setPayMethod(PAY_METHODS[this.index]);
        PaymentOptionActivity.paySDK.process();
        this.activity.finish();
    }
}

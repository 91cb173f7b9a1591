package com;

import android.content.DialogInterface;

import com.ralvolix.sdk.integration.paymentoption.PaymentOptionActivity;
import com.ralvolix.sdk.model.PayResult;

/**
 * "YES" on the payment-option screen's cancel prompt (written from its caller, which hands it a
 * kind): the payment is reported cancelled and the screen closes.
 */
public final class ConfirmCancelDialogClickListener implements DialogInterface.OnClickListener {
    public final PaymentOptionActivity activity;
    public final int kind;

    public ConfirmCancelDialogClickListener(PaymentOptionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PayResult payResult = new PayResult();
        payResult.setIsCanceled(true);
        if (PaymentOptionActivity.paymentResponse != null) {
            PaymentOptionActivity.paymentResponse.getResponse(payResult);
        }
        this.activity.finish();
    }
}

package com;

import androidx.core.util.Consumer;

import com.ralvolix.sdk.integration.PaySDKImplementation;
import com.ralvolix.sdk.model.PayResult;

/**
 * Hands a result on, on the thread it runs on (written from its callers): kind 1 gives the payment SDK's
 * Alipay result to the merchant's payment response (the task's target is the SDK); kind 5 gives a font
 * request's result to the consumers waiting for it.
 */
public final class CallbackRunnable implements Runnable {
    public final Object target;
    public final Object result;
    public final int kind;

    public CallbackRunnable(Object target, Object result, int kind) {
        this.target = target;
        this.result = result;
        this.kind = kind;
    }

    public CallbackRunnable(Object target, Object result, boolean unused, int kind) {
        this(target, result, kind);
    }

    @Override
    public void run() {
        if (kind == 1) {
            PaySDKImplementation implementation = (PaySDKImplementation) ((DispatchRunnable3) target).target;
            if (implementation.paymentResponse != null && result != null) {
                implementation.paymentResponse.getResponse((PayResult) result);
            }
            return;
        }
        ((Consumer) target).accept(result);
    }
}

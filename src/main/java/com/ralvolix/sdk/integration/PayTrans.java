/*
 * Abstract payment channel: each subclass implements pay for one method. The static buildResult
 * turns a result code, message and reference numbers into a PayResult.
 */
package com.ralvolix.sdk.integration;

import android.app.Activity;

import com.ralvolix.sdk.model.PayData;
import com.ralvolix.sdk.model.PayResult;

public abstract class PayTrans extends GenerateHash {
    public PayResult result;

    public PayTrans(String serviceId) {
        result = null;
    }

    public static PayResult buildResult(final String paymentCode, final String message, final String merchantReferenceNo,
                                 final String paymentReferenceNo, final boolean isSuccess) {
        PayResult payResult = new PayResult();
        payResult.setSuccess(isSuccess);
        // A code of "9000" or "0" gives success code "0" and any other gives "1"; for example
        // "6001" gives "1". paymentCode must be non-null or equals throws.
        payResult.setSuccessCode(paymentCode.equals("9000") || paymentCode.equals("0") ? "0" : "1");
        payResult.setResultCode(paymentCode);
        payResult.setOutTradeNo(merchantReferenceNo);
        payResult.setOrderRefNo(paymentReferenceNo);
        // The message goes to errMsg on failure and to successMsg otherwise; the other field is
        // not set.
        if (!isSuccess) {
            payResult.setErrMsg(message);
        } else {
            payResult.setSuccessMsg(message);

        }
        return payResult;
    }

    public abstract PayResult pay(Activity activity, PayData payData, String responseData);
}

/*
 * Missing class of the vendored payment SDK (com/ralvolix in the tree), written from its callers: the merchant's callback for a payment's outcome.
 */
package com.ralvolix.sdk.integration;

import com.ralvolix.sdk.model.Data;
import com.ralvolix.sdk.model.PayResult;

public abstract class PaymentResponse {

    public abstract void getResponse(PayResult payResult);

    public abstract void onError(Data data);
}

/*
 * Stand-in for the card-payment gateway SDK's Google Pay callback (a payment service, not rebuilt here).
 */
package com.sylatix.gateway.android.sdk;

import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

public interface GatewayGooglePayCallback {
    void onReceivedPaymentData(JSONObject paymentData);

    void onGooglePayCancelled();

    void onGooglePayError(Status status);
}

/*
 * Stand-in for the card-payment gateway SDK's session callback (a payment service, not rebuilt here).
 */
package com.sylatix.gateway.android.sdk;

public interface GatewayCallback {
    void onSuccess(GatewayMap response);

    void onError(Throwable throwable);
}

/*
 * Stand-in for the card-payment gateway SDK's client (a payment service, not rebuilt here): the
 * members the app calls. updateSession answers at once with the session it was given, marked
 * updated; no card data leaves the app. The Google Pay members wait for the wallet library.
 */
package com.sylatix.gateway.android.sdk;

public class Gateway {

    public enum Region { ASIA_PACIFIC, EUROPE, NORTH_AMERICA, INDIA, CHINA, MTF }

    String merchantId;
    Region region;

    public Gateway setMerchantId(String merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public Gateway setRegion(Region region) {
        this.region = region;
        return this;
    }

    public void updateSession(String sessionId, String apiVersion, GatewayMap payload, GatewayCallback callback) {
        GatewayMap response = new GatewayMap()
                .set("merchant", merchantId)
                .set("session.id", sessionId)
                .set("session.updateStatus", "SUCCESS")
                .set("version", apiVersion);
        callback.onSuccess(response);
    }
}

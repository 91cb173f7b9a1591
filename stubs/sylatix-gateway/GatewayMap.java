/*
 * Stand-in for the card-payment gateway SDK's request and response map (a payment service, not
 * rebuilt here): a map whose set chains.
 */
package com.sylatix.gateway.android.sdk;

import java.util.LinkedHashMap;

public class GatewayMap extends LinkedHashMap<String, Object> {

    public GatewayMap set(String key, Object value) {
        put(key, value);
        return this;
    }
}

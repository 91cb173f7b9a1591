/*
 * Handles a message that carries a gateway call's outcome in obj. A Throwable goes to the
 * callback's onError, and anything else is cast to GatewayMap and passed to onSuccess.
 */
package com;

import android.os.Handler;
import android.os.Message;

import com.sylatix.gateway.android.sdk.Gateway;
import com.sylatix.gateway.android.sdk.GatewayCallback;
import com.sylatix.gateway.android.sdk.GatewayMap;

public final class GatewayResponseHandler implements Handler.Callback {
    public final Gateway gateway;
    public final GatewayCallback callback;

    public GatewayResponseHandler(Gateway gateway, GatewayCallback gatewayCallback) {
        this.gateway = gateway;
        this.callback = gatewayCallback;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // getClass() throws NullPointerException early if no gateway was given.
        this.gateway.getClass();
        Object result = message.obj;
        if (this.callback != null) {
            if (result instanceof Throwable) {
                this.callback.onError((Throwable)result);
            } else {
                // A null obj is not a Throwable, so it reaches onSuccess as null; an object of any
                // other type throws ClassCastException.
                this.callback.onSuccess((GatewayMap)result);
            }
        }
        // Returning true marks the message as handled, whether or not a callback was set.
        return true;
    }
}

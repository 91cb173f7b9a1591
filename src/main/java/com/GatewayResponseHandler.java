package com;

import android.os.Handler;
import android.os.Message;

import com.sylatix.gateway.android.sdk.Gateway;
import com.sylatix.gateway.android.sdk.GatewayCallback;
import com.sylatix.gateway.android.sdk.GatewayMap;

/**
 * Turns a gateway Handler message into a single callback; with a null callback the message is
 * consumed silently.
 */
public final class GatewayResponseHandler implements Handler.Callback {
    public final Gateway gateway;
    public final GatewayCallback callback;

    public GatewayResponseHandler(Gateway gateway, GatewayCallback gatewayCallback) {
        this.gateway = gateway;
        this.callback = gatewayCallback;
    }

    @Override
    public final boolean handleMessage(Message message) {
        // Fails with NullPointerException if the gateway is null.
        this.gateway.getClass();
        Object obj = message.obj;
        GatewayCallback callback = this.callback;
        if (callback != null) {
            if (obj instanceof Throwable) {
                this.callback.onError((Throwable)obj);
            } else {
                this.callback.onSuccess((GatewayMap)obj);
            }
        }
        // Always reports the message as handled.
        return true;
    }
}

/*
 * Bridges the framework WebMessagePort callback to an androidx compat callback. Each incoming
 * message and its port are wrapped in compat types before being passed on.
 */
package com;

import android.webkit.WebMessage;
import android.webkit.WebMessagePort;

import androidx.webkit.WebMessageCompat;
import androidx.webkit.WebMessagePortCompat;
import androidx.webkit.internal.WebMessagePortImpl;

public final class WebMessagePortCallbackAdapter extends WebMessagePort.WebMessageCallback {
    /**
     * Receives every converted message, and it is fixed at construction.
     */
    public final WebMessagePortCompat.WebMessageCallbackCompat compatCallback;

    public WebMessagePortCallbackAdapter(WebMessagePortCompat.WebMessageCallbackCompat webMessageCallbackCompat) {
        this.compatCallback = webMessageCallbackCompat;
    }

    @Override // android.webkit.WebMessagePort.WebMessageCallback
    public final void onMessage(WebMessagePort webMessagePort, WebMessage webMessage) {
        // A new port wrapper is made for each message, so wrappers from separate calls are
        // distinct objects.
        WebMessagePortImpl webMessagePortImpl = new WebMessagePortImpl(webMessagePort);
        WebMessageCompat frameworkMessageToCompat = WebMessagePortImpl.frameworkMessageToCompat(webMessage);
        this.compatCallback.onMessage(webMessagePortImpl, frameworkMessageToCompat);
    }
}

/*
 * Keeps one ProxyControllerImpl, created at class initialization, in a shared static field.
 */
package com;

import androidx.webkit.internal.ProxyControllerImpl;

public abstract class WebViewProxyHolder {
    public static final ProxyControllerImpl proxyController = new ProxyControllerImpl();
}

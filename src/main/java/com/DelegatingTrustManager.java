/*
 * Presents a TrustDelegate as a standard X509TrustManager by passing every certificate check and
 * the accepted-issuer query straight through. All trust decisions therefore rest with the
 * delegate.
 */
package com;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

public final class DelegatingTrustManager implements X509TrustManager {

    public final TrustDelegate delegate;

    public DelegatingTrustManager(TrustDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
        // Exceptions thrown by the delegate propagate unchanged to the TLS layer.
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) {
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }
}

/*
 * Declares the operations for one side of a TLS connection. These cover choosing client or server
 * keys, checking peer certificate chains and starting a handshake. It also exposes peer host,
 * port, timeout and session settings, handles alerts and picks a protocol from a list.
 */
package com;

import java.security.Principal;
import java.security.cert.X509Certificate;
import java.util.List;

import org.bouncycastle.jsse.BCX509Key;
import org.bouncycastle.tls.SecurityParameters;
import org.bouncycastle.tls.TlsFatalAlert;

public interface TlsPeerBridge {
    BCX509Key chooseClientKey(String[] keyTypes, Principal[] issuers);

    BCX509Key chooseServerKey(String[] keyTypes, Principal[] issuers);

    /**
     * Both trust checks reject a chain by throwing TlsFatalAlert rather than by returning a value.
     */
    void checkClientTrusted(X509Certificate[] chain) throws TlsFatalAlert;

    void checkServerTrusted(X509Certificate[] chain, String authType) throws TlsFatalAlert;

    void beginHandshake(CacheStore cacheStore, SecurityParameters securityParameters,
                        AudioOwner audioOwner, TlsHandshakeCallback handshakeCallback);

    int getHandshakeTimeout();

    boolean getEnableSessionCreation();

    String getPeerHost();

    int getPeerPort();

    CryptoContext getCrypto();

    TlsNegotiationConfig getSession();

    void handleAlert(AlertNotification alert);

    String getSelectedProtocol();

    String selectProtocol(List protocols);
}

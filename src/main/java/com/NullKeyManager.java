/*
 * Key manager for the BouncyCastle TLS stack that holds no keys. Every key lookup, alias choice
 * and alias listing returns null, so it never offers a client or server certificate. It keeps no
 * state, so one shared instance is exposed.
 */
package com;

import java.net.Socket;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import org.bouncycastle.jsse.BCX509ExtendedKeyManager;
import org.bouncycastle.jsse.BCX509Key;

public final class NullKeyManager extends BCX509ExtendedKeyManager {
    public static final NullKeyManager instance = new NullKeyManager();

    @Override
    public final BCX509Key a(String keyType, String alias) {
        // Null for every key type and alias, like the other lookups.
        return null;
    }

    @Override // javax.net.ssl.X509KeyManager
    public final String chooseClientAlias(String[] keyTypes, Principal[] issuers, Socket socket) {
        // A null alias means none was found, so a client using this manager sends no certificate
        // when a server asks for one.
        return null;
    }

    @Override // javax.net.ssl.X509KeyManager
    public final String chooseServerAlias(String keyType, Principal[] issuers, Socket socket) {
        // With no server alias, a server using only this manager has no certificate to present.
        return null;
    }

    @Override // javax.net.ssl.X509KeyManager
    public final X509Certificate[] getCertificateChain(String alias) {
        return null;
    }

    @Override // javax.net.ssl.X509KeyManager
    public final String[] getClientAliases(String keyType, Principal[] issuers) {
        return null;
    }

    @Override // javax.net.ssl.X509KeyManager
    public final PrivateKey getPrivateKey(String alias) {
        return null;
    }

    @Override // javax.net.ssl.X509KeyManager
    public final String[] getServerAliases(String keyType, Principal[] issuers) {
        return null;
    }
}

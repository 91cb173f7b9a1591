/*
 * Adapts a standard JSSE X509KeyManager to the Bouncy Castle BCX509ExtendedKeyManager type. The
 * kind field says how the wrapped manager is used. With 0, calls go to the plain X509KeyManager
 * interface. With 1, the manager is cast to X509ExtendedKeyManager so its extended methods are
 * reached. Key objects are built through CredentialAdapter, and socket or engine arguments reach
 * it through LockState. Kinds other than 0 and 1 take the extended path in the socket methods but
 * the superclass path in the engine methods.
 */
package com;

import java.net.Socket;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.X509ExtendedKeyManager;
import javax.net.ssl.X509KeyManager;

import org.bouncycastle.jsse.BCX509ExtendedKeyManager;
import org.bouncycastle.jsse.BCX509Key;

public final class KeyManagerDelegate extends BCX509ExtendedKeyManager {
    /**
     * For kind 1 this must really be an X509ExtendedKeyManager, or each extended-branch cast
     * throws ClassCastException.
     */
    public final X509KeyManager keyManager;
    // 0 wraps a plain X509KeyManager, 1 wraps an X509ExtendedKeyManager
    public final int kind;

    /**
     * No check ties kind to the manager's actual type, so a plain manager given kind 1 fails on
     * its first use rather than here.
     */
    public KeyManagerDelegate(X509KeyManager keyManager, int kind) {
        super();
        this.kind = kind;
        this.keyManager = keyManager;
    }

    @Override
    public final String chooseClientAlias(String[] keyTypes, Principal[] issuers, Socket socket) {
        String chooseClientAlias;
        switch (kind) {
            case 0:
                chooseClientAlias = keyManager.chooseClientAlias(keyTypes, issuers, socket);
                break;
            default:
                // Both branches reach the same virtual method; the cast adds a type check that
                // throws if a non-zero kind wraps a plain manager.
                chooseClientAlias = ((X509ExtendedKeyManager) keyManager)
                        .chooseClientAlias(keyTypes, issuers, socket);
                break;
        }
        return chooseClientAlias;
    }

    @Override
    public final BCX509Key a(String keyType, String alias) {
        BCX509Key key;
        switch (kind) {
            case 0:
                key = CredentialAdapter.getKey(keyManager, keyType, alias);
                break;
            default:
                key = CredentialAdapter.getExtendedKey(
                        (X509ExtendedKeyManager) keyManager, keyType, alias);
                break;
        }
        return key;
    }

    @Override
    public BCX509Key c(boolean server, String keyType, String alias,
                                            SSLEngine engine) {
        // Only kind 1 delegates, passing the engine through LockState.fromEngine; a plain
        // X509KeyManager has no engine-based methods, so kind 0 and any other kind use the
        // superclass result.
        switch (kind) {
            case 1:
                return CredentialAdapter.chooseExtendedKey((X509ExtendedKeyManager) keyManager, server,
                        keyType, alias, LockState.fromEngine(engine));
            default:
                return super.c(server, keyType, alias, engine);
        }
    }

    @Override
    public String chooseEngineClientAlias(String[] keyTypes, Principal[] issuers,
                                          SSLEngine engine) {
        // Engine-based alias selection exists only on X509ExtendedKeyManager, so kind 1 forwards
        // it and every other kind uses the superclass.
        switch (kind) {
            case 1:
                return ((X509ExtendedKeyManager) keyManager).chooseEngineClientAlias(
                        keyTypes, issuers, engine);
            default:
                return super.chooseEngineClientAlias(keyTypes, issuers, engine);
        }
    }

    @Override
    public String chooseEngineServerAlias(String keyType, Principal[] issuers,
                                          SSLEngine engine) {
        // Server alias selection follows the same kind 1 or superclass rule as client alias
        // selection.
        switch (kind) {
            case 1:
                return ((X509ExtendedKeyManager) keyManager).chooseEngineServerAlias(
                        keyType, issuers, engine);
            default:
                return super.chooseEngineServerAlias(keyType, issuers, engine);
        }
    }

    @Override
    public final BCX509Key b(boolean server, String keyType,
                                                  String alias, Socket socket) {
        BCX509Key key;
        switch (kind) {
            case 0:
                key = CredentialAdapter.chooseKey(
                        keyManager, server, keyType, alias, LockState.fromSocket(socket));
                break;
            default:
                key = CredentialAdapter.chooseExtendedKey(
                        (X509ExtendedKeyManager) keyManager, server, keyType,
                        alias, LockState.fromSocket(socket));
                break;
        }
        return key;
    }

    @Override
    public final String chooseServerAlias(String keyType,
                                          Principal[] issuers, Socket socket) {
        String chooseServerAlias;
        switch (kind) {
            case 0:
                chooseServerAlias = keyManager.chooseServerAlias(
                        keyType, issuers, socket);
                break;
            default:
                chooseServerAlias = ((X509ExtendedKeyManager) keyManager)
                        .chooseServerAlias(keyType, issuers, socket);
                break;
        }
        return chooseServerAlias;
    }

    @Override
    public final X509Certificate[] getCertificateChain(String alias) {
        X509Certificate[] certificateChain;
        switch (kind) {
            case 0:
                certificateChain = keyManager.getCertificateChain(alias);
                break;
            default:
                certificateChain = ((X509ExtendedKeyManager) keyManager)
                        .getCertificateChain(alias);
                break;
        }
        return certificateChain;
    }

    @Override
    public final String[] getClientAliases(String keyType,
                                           Principal[] issuers) {
        String[] clientAliases;
        switch (kind) {
            case 0:
                clientAliases = keyManager.getClientAliases(keyType, issuers);
                break;
            default:
                clientAliases = ((X509ExtendedKeyManager) keyManager)
                        .getClientAliases(keyType, issuers);
                break;
        }
        return clientAliases;
    }

    @Override
    public final PrivateKey getPrivateKey(String alias) {
        PrivateKey privateKey;
        switch (kind) {
            case 0:
                privateKey = keyManager.getPrivateKey(alias);
                break;
            default:
                privateKey = ((X509ExtendedKeyManager) keyManager).getPrivateKey(alias);
                break;
        }
        return privateKey;
    }

    @Override
    public final String[] getServerAliases(String keyType,
                                           Principal[] issuers) {
        String[] serverAliases;
        switch (kind) {
            case 0:
                serverAliases = keyManager.getServerAliases(keyType, issuers);
                break;
            default:
                serverAliases = ((X509ExtendedKeyManager) keyManager)
                        .getServerAliases(keyType, issuers);
                break;
        }
        return serverAliases;
    }
}

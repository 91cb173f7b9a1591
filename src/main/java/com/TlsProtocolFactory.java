/*
 * Builds one of several TLS protocol objects from a stored flag and JCA crypto provider, chosen by
 * kind each time create is called. Kinds 0 and 1 build DefaultTls12Protocols and
 * DefaultTls13Protocols from the provider's helper. Kind 2 builds Tls13Protocols with no name
 * list, and kinds 3 to 6 pass longer and longer lists of protocol names. Any other kind gets
 * FallbackTlsProtocols, and every call returns a new object.
 */
package com;

import java.security.KeyManagementException;
import java.util.Arrays;
import java.util.List;

import org.bouncycastle.jcajce.util.JcaJceHelper;
import org.bouncycastle.jsse.provider.BouncyCastleJsseProvider;
import org.bouncycastle.tls.crypto.impl.jcajce.JcaTlsCryptoProvider;

public final class TlsProtocolFactory {
    public final int kind;
    public final boolean flag;
    /**
     * Passed whole to Tls13Protocols and FallbackTlsProtocols, while the Default classes receive
     * only its JcaJceHelper.
     */
    public final JcaTlsCryptoProvider cryptoProvider;

    public TlsProtocolFactory(final boolean b, final JcaTlsCryptoProvider cryptoProvider, final int n) {
        this.kind = n;
        this.flag = b;
        this.cryptoProvider = cryptoProvider;
    }

    /**
     * No case catches KeyManagementException, so a failure in any constructor reaches the caller.
     */
    public final Object create() throws KeyManagementException {
        switch (this.kind) {
            case 0: {
                final Object companion = DefaultTls12Protocols.Companion;
                final JcaJceHelper helper = this.cryptoProvider.getHelper();
                return new DefaultTls12Protocols(this.flag, helper);
            }
            case 1: {
                final Object companion = DefaultTls13Protocols.Companion;
                final JcaJceHelper helper = this.cryptoProvider.getHelper();
                return new DefaultTls13Protocols(this.flag, helper);
            }
            case 2:
                // A null list is passed here, while kinds 3 to 6 always pass one.
                return new Tls13Protocols(this.flag, this.cryptoProvider, null);
            case 3: {
                final Object companion = Tls13Protocols.Companion;
                // From kind 3 to kind 6, each list adds the next newer name at the front, so kind
                // 5 passes TLSv1.2, TLSv1.1 and TLSv1.
                final String[] suppTls1 = new String[] { "TLSv1" };
                final String providerName = BouncyCastleJsseProvider.PROVIDER_NAME;
                // Arrays.asList gives a fixed-size list backed by the array, so adding or removing
                // elements throws UnsupportedOperationException.
                final List supportedVersions = Arrays.asList(suppTls1);
                return new Tls13Protocols(this.flag, this.cryptoProvider, supportedVersions);
            }
            case 4: {
                final Object companion = Tls13Protocols.Companion;
                final String[] suppTls2 = new String[] { "TLSv1.1", "TLSv1" };
                final String providerName = BouncyCastleJsseProvider.PROVIDER_NAME;
                final List supportedVersions = Arrays.asList(suppTls2);
                return new Tls13Protocols(this.flag, this.cryptoProvider, supportedVersions);
            }
            case 5: {
                final Object companion = Tls13Protocols.Companion;
                final String[] suppTls3 = new String[] { "TLSv1.2", "TLSv1.1", "TLSv1" };
                final String providerName = BouncyCastleJsseProvider.PROVIDER_NAME;
                final List supportedVersions = Arrays.asList(suppTls3);
                return new Tls13Protocols(this.flag, this.cryptoProvider, supportedVersions);
            }
            case 6: {
                final Object companion = Tls13Protocols.Companion;
                final String[] suppTls4 = new String[] { "TLSv1.3", "TLSv1.2", "TLSv1.1", "TLSv1" };
                final String providerName = BouncyCastleJsseProvider.PROVIDER_NAME;
                final List supportedVersions = Arrays.asList(suppTls4);
                return new Tls13Protocols(this.flag, this.cryptoProvider, supportedVersions);
            }
            default:
                return new FallbackTlsProtocols(this.flag, this.cryptoProvider);
        }
    }
}

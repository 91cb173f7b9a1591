/*
 * An SSLSocketFactory whose behaviour is fixed by the constructor used. Mode 0 forwards each call
 * to an SSLSocketFactory held in delegate, then narrows the enabled protocols on the socket it
 * returns. Mode 1 builds its own socket types from a TlsNegotiationConfig, choosing between two
 * implementations by reading FeatureFlags.useModernSockets on every call. Every method switches on
 * the final mode and casts the shared delegate field, so delegate must hold the type that matches
 * the mode.
 */
package com;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class TlsSocketFactory extends SSLSocketFactory {

    public final int mode;
    /**
     * The no-argument constructor does not set this field. In mode 0 it must be assigned an
     * SSLSocketFactory before any method runs, because every mode 0 branch casts it and calls
     * through it.
     */
    public Object delegate;

    public TlsSocketFactory() {
        super();
        this.mode = 0;
    }

    public TlsSocketFactory(final TlsNegotiationConfig tlsNegotiationConfig) {
        super();
        this.mode = 1;
        this.delegate = tlsNegotiationConfig;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        // Any mode other than 0 takes the default branch; only the config constructor sets a
        // different mode, namely 1.
        switch (this.mode) {
            default: {
                // Cloning returns a fresh array, so a caller that edits the result leaves the
                // config's own cipher suite list unchanged.
                return (String[]) ((TlsNegotiationConfig) this.delegate).clientCipherSuites.clone();
            }

            case 0: {
                return ((SSLSocketFactory) this.delegate).getDefaultCipherSuites();
            }
        }
    }

    @Override
    public String[] getSupportedCipherSuites() {
        switch (this.mode) {
            default: {
                // The supported names are built from the config's cipher suite info list, not read
                // from a stored name array.
                return CipherSuiteUtils.namesOf(((TlsNegotiationConfig) this.delegate).cipherSuiteInfos);
            }

            case 0: {
                return ((SSLSocketFactory) this.delegate).getSupportedCipherSuites();
            }
        }
    }

    @Override
    public Socket createSocket() throws IOException {
        switch (this.mode) {
            default: {
                final TlsNegotiationConfig tlsNegotiationConfig = (TlsNegotiationConfig) this.delegate;
                // The flag is read on each call, so changing it affects only sockets created
                // afterwards.
                if (FeatureFlags.useModernSockets) {
                    return new SelectorAwareSocket(tlsNegotiationConfig);
                }
                return new LegacyTlsSocket(tlsNegotiationConfig);
            }

            case 0: {
                Socket socket = ((SSLSocketFactory) this.delegate).createSocket();
                // Every mode 0 overload applies the same protocol list right after creation, so
                // none returns a socket with the delegate's default protocols.
                enableTlsProtocols(socket);
                return socket;
            }
        }
    }

    @Override
    public Socket createSocket(final String s, final int n) throws IOException {
        switch (this.mode) {
            default: {
                final TlsNegotiationConfig tlsNegotiationConfig = (TlsNegotiationConfig) this.delegate;
                if (FeatureFlags.useModernSockets) {
                    return new SelectorAwareSocket(tlsNegotiationConfig, s, n);
                }
                return new LegacyTlsSocket(tlsNegotiationConfig, s, n);
            }

            case 0: {
                final Socket socket = ((SSLSocketFactory) this.delegate).createSocket(s, n);
                enableTlsProtocols(socket);
                return socket;
            }
        }
    }

    @Override
    public Socket createSocket(final String s, final int n, final InetAddress inetAddress, final int n2) throws IOException {
        switch (this.mode) {
            default: {
                final TlsNegotiationConfig tlsNegotiationConfig = (TlsNegotiationConfig) this.delegate;
                if (FeatureFlags.useModernSockets) {
                    return new SelectorAwareSocket(tlsNegotiationConfig, s, n, inetAddress, n2);
                }
                return new LegacyTlsSocket(tlsNegotiationConfig, s, n, inetAddress, n2);
            }

            case 0: {
                final Socket socket = ((SSLSocketFactory) this.delegate).createSocket(s, n, inetAddress, n2);
                enableTlsProtocols(socket);
                return socket;
            }
        }
    }

    @Override
    public Socket createSocket(final InetAddress inetAddress, final int n) throws IOException {
        switch (this.mode) {
            default: {
                final TlsNegotiationConfig tlsNegotiationConfig = (TlsNegotiationConfig) this.delegate;
                if (FeatureFlags.useModernSockets) {
                    return new SelectorAwareSocket(tlsNegotiationConfig, inetAddress, n);
                }
                return new LegacyTlsSocket(tlsNegotiationConfig, inetAddress, n);
            }

            case 0: {
                final Socket socket = ((SSLSocketFactory) this.delegate).createSocket(inetAddress, n);
                enableTlsProtocols(socket);
                return socket;
            }
        }
    }

    @Override
    public Socket createSocket(final InetAddress inetAddress, final int n, final InetAddress inetAddress2, final int n2) throws IOException {
        switch (this.mode) {
            default: {
                final TlsNegotiationConfig tlsNegotiationConfig = (TlsNegotiationConfig) this.delegate;
                if (FeatureFlags.useModernSockets) {
                    return new SelectorAwareSocket(tlsNegotiationConfig, inetAddress, n, inetAddress2, n2);
                }
                return new LegacyTlsSocket(tlsNegotiationConfig, inetAddress, n, inetAddress2, n2);
            }

            case 0: {
                final Socket socket = ((SSLSocketFactory) this.delegate).createSocket(inetAddress, n, inetAddress2, n2);
                enableTlsProtocols(socket);
                return socket;
            }
        }
    }

    @Override
    public Socket createSocket(final Socket socket, final String s, final int n, final boolean b) throws IOException {
        switch (this.mode) {
            default: {
                final TlsNegotiationConfig tlsNegotiationConfig = (TlsNegotiationConfig) this.delegate;
                if (FeatureFlags.useModernSockets) {
                    // These overloads layer TLS over an existing socket; the boolean is the
                    // standard autoClose flag, which decides whether closing the layer also closes
                    // the wrapped socket.
                    return new ModernTlsLayeredSocket(tlsNegotiationConfig, socket, s, b);
                }
                return new LegacyTlsLayeredSocket(tlsNegotiationConfig, socket, s, b);
            }

            case 0: {
                final Socket socket2 = ((SSLSocketFactory) this.delegate).createSocket(socket, s, n, b);
                enableTlsProtocols(socket2);
                return socket2;
            }
        }
    }

    public static void enableTlsProtocols(final Socket socket) {
        if (socket != null) {
            // A null or non-TLS socket is left untouched. setEnabledProtocols replaces the whole
            // list, so only TLSv1.1 and TLSv1.2 stay enabled, and a provider that does not support
            // one of these names makes the call throw IllegalArgumentException.
            if (socket instanceof SSLSocket) {
                ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.1", "TLSv1.2"});
            }
        }
    }
}

/*
 * Changes LegacyTlsSocket only in how the handshake application-protocol selector is exposed. The
 * BiFunction form is converted to and from the selector kept in the shared parameters object by
 * SniConverters. Each constructor passes its arguments unchanged to the matching superclass
 * constructor.
 */
package com;

import java.io.IOException;
import java.net.InetAddress;
import java.util.function.BiFunction;

public final class SelectorAwareSocket
extends LegacyTlsSocket {

    public SelectorAwareSocket(TlsNegotiationConfig tlsNegotiationConfig) {
        super(tlsNegotiationConfig);
    }

    public SelectorAwareSocket(TlsNegotiationConfig tlsNegotiationConfig, String string2, int n) throws IOException {
        super(tlsNegotiationConfig, string2, n);
    }

    public SelectorAwareSocket(TlsNegotiationConfig tlsNegotiationConfig, String string2, int n, InetAddress inetAddress, int n2) throws IOException {
        super(tlsNegotiationConfig, string2, n, inetAddress, n2);
    }

    public SelectorAwareSocket(TlsNegotiationConfig tlsNegotiationConfig, InetAddress inetAddress, int n) throws IOException {
        super(tlsNegotiationConfig, inetAddress, n);
    }

    public SelectorAwareSocket(TlsNegotiationConfig tlsNegotiationConfig, InetAddress inetAddress, int n, InetAddress inetAddress2, int n2) throws IOException {
        super(tlsNegotiationConfig, inetAddress, n, inetAddress2, n2);
    }

    public SelectorAwareSocket(TlsNegotiationConfig tlsNegotiationConfig, boolean bl, boolean bl2, HandshakeParams handshakeParams) {
        super(tlsNegotiationConfig, bl, bl2, handshakeParams);
    }

    /**
     * Both accessors lock the socket, so a selector set on one thread is seen by a later get on
     * another and is never read halfway through a change.
     */
    @Override
    public synchronized BiFunction getHandshakeApplicationProtocolSelector() {
        return SniConverters.toBiFunction(this.parameters.protocolSelector);
    }

    @Override
    public synchronized void setHandshakeApplicationProtocolSelector(BiFunction object) {
        // The converted selector replaces whatever was stored before; SniConverters decides how a
        // null BiFunction is handled.
        this.parameters.protocolSelector = SniConverters.fromBiFunction((BiFunction)object);
    }
}

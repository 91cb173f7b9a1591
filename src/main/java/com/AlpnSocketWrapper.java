/*
 * A TLS socket that exposes its handshake application-protocol selector as a plain BiFunction.
 * Both accessors convert between that BiFunction and the selector stored in the negotiation config
 * through SniConverters, and both synchronize on the socket.
 */
package com;

import java.util.function.BiFunction;

public final class AlpnSocketWrapper extends BaseTlsSocket {
    @Override
    public final synchronized BiFunction getHandshakeApplicationProtocolSelector() {
        return SniConverters.toSelectorFunction(config.applicationProtocolSelector);
    }

    @Override
    public final synchronized void setHandshakeApplicationProtocolSelector(BiFunction biFunction) {
        // The converted selector is written into the config rather than onto the socket, so the
        // getter reads back whatever was last stored there.
        config.applicationProtocolSelector = SniConverters.fromSelectorFunction(biFunction);
    }

    public AlpnSocketWrapper(TlsNegotiationConfig tlsNegotiationConfig) {
        super(tlsNegotiationConfig);
    }

    public AlpnSocketWrapper(TlsNegotiationConfig tlsNegotiationConfig, String host, int port) {
        super(tlsNegotiationConfig, host, port);
    }
}

/*
 * Wraps an SSLContext's socket factory and supplies configureSocket, which narrows a socket's
 * enabled protocols and cipher suites. The new settings are the intersection of what the socket
 * supports and the two lists in the companion.
 */
package com.aldabex.mobile.common.network

import com.aldabex.mobile.common.SDKLogger
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket

internal class ModernSSLSocketFactory(
    sslContext: SSLContext
) : DelegatingSSLSocketFactory(sslContext.socketFactory) {

    companion object {

        /**
         * Modern protocols
         */
        private val protocols = arrayOf(
            "TLSv1.2",
            "TLSv1.3"
        )

        /**
         * Allowed cipher suites
         */
        private val cipherSuites = arrayOf(
            // TLS 1.3 cipher suites in Java
            ("TLS_AES_128_GCM_SHA256"),
            ("TLS_AES_256_GCM_SHA384"),
            ("TLS_CHACHA20_POLY1305_SHA256"),

            // Modern ECDHE cipher suites with Java naming
            ("TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256"),
            ("TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256"),
            ("TLS_ECDHE_ECDSA_WITH_AES_256_GCM_SHA384"),
            ("TLS_ECDHE_RSA_WITH_AES_256_GCM_SHA384"),
            ("TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256"),
            ("TLS_ECDHE_RSA_WITH_CHACHA20_POLY1305_SHA256"),
            ("TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA"),
            ("TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA"),

            // Fallback cipher suites with Java naming
            ("TLS_RSA_WITH_AES_128_GCM_SHA256"),
            ("TLS_RSA_WITH_AES_256_GCM_SHA384"),
            ("TLS_RSA_WITH_AES_128_CBC_SHA"),
            ("TLS_RSA_WITH_AES_256_CBC_SHA"),
            ("SSL_RSA_WITH_3DES_EDE_CBC_SHA")
        )
    }

    /**
     * Configures the socket with all the stated parameters
     * @param sslSocket the socket to configure
     */
    override fun configureSocket(sslSocket: SSLSocket): SSLSocket {
        try {
            sslSocket.apply {

                // The filter keeps the socket's own supported order. If the intersection is empty,
                // the current enabled protocols stay as they are, so the socket is never left with
                // none. For example, a socket supporting TLSv1, TLSv1.1 and TLSv1.2 ends with only
                // TLSv1.2.
                supportedProtocols.filter {
                    it in protocols
                }.toTypedArray().let {
                    if (it.isNotEmpty()) {
                        enabledProtocols = it
                    }
                }
                // Cipher suites follow the same rule: only matching names are enabled, and an
                // empty match leaves the defaults.
                supportedCipherSuites.filter {
                    it in cipherSuites
                }.toTypedArray().let {
                    if (it.isNotEmpty()) {
                        enabledCipherSuites = it
                    }
                }
            }
        } catch (t: Throwable) {
            // A failure is logged and not rethrown. If the cipher step fails, the protocol change
            // already made stays in place.
            SDKLogger.e("SSLSocketFactory", "Failed to configure socket", t, true)
        }
        // The same socket instance is returned whether or not configuration succeeded.
        return sslSocket
    }
}

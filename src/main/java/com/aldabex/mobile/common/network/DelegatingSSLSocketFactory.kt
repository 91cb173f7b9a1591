/*
 * Wraps another SSLSocketFactory so that each socket it creates is passed through a subclass hook
 * before being returned. Cipher suite queries go straight to the wrapped factory. Each
 * createSocket overload asks the wrapped factory for a socket, casts it to SSLSocket, and returns
 * whatever configureSocket produces. Subclasses supply only that hook.
 */
package com.aldabex.mobile.common.network

import java.net.InetAddress
import java.net.Socket

import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

internal abstract class DelegatingSSLSocketFactory(delegate: SSLSocketFactory) : SSLSocketFactory() {

    companion object {
        const val TAG = "SSLSocketFactory"
    }

    /**
     * Receives every newly created socket before the caller sees it. Its return value, not
     * necessarily the same object, is what createSocket hands back.
     */
    abstract fun configureSocket(socket: SSLSocket): SSLSocket

    private val delegateLazy by lazy { delegate }

    override fun getDefaultCipherSuites(): Array<String> {
        return delegateLazy.getDefaultCipherSuites()
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return delegateLazy.getSupportedCipherSuites()
    }

    override fun createSocket(): SSLSocket {
        // The cast throws ClassCastException if the wrapped factory returns a plain Socket, so the
        // delegate must produce SSL sockets.
        val socket: SSLSocket = delegateLazy.createSocket() as SSLSocket
        return configureSocket(socket)
    }


    override fun createSocket(host: String, port: Int): SSLSocket {
        val socket: SSLSocket = delegateLazy.createSocket(host, port) as SSLSocket
        return configureSocket(socket)
    }


    override fun createSocket(host: String, port: Int, localAddress: InetAddress, localPort: Int): SSLSocket {
        val socket: SSLSocket = delegateLazy.createSocket(host, port, localAddress, localPort) as SSLSocket
        return configureSocket(socket)
    }


    override fun createSocket(host: InetAddress, port: Int): SSLSocket {
        val socket: SSLSocket = delegateLazy.createSocket(host, port) as SSLSocket
        return configureSocket(socket)
    }


    override fun createSocket(host: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): SSLSocket {
        val socket: SSLSocket = delegateLazy.createSocket(host, port, localAddress, localPort) as SSLSocket
        return configureSocket(socket)
    }


    /**
     * Layers TLS over an already connected socket. Per the JDK contract, autoClose decides whether
     * closing the SSL socket also closes the underlying one.
     */
    override fun createSocket(socket: Socket, host: String, port: Int, autoClose: Boolean): SSLSocket {
        val newSocket:SSLSocket =  delegateLazy.createSocket(socket, host, port, autoClose) as SSLSocket
        return configureSocket(newSocket)
    }
}

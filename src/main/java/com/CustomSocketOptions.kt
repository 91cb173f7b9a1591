/*
 * Socket options whose copy gets its own HashMap of custom options, then calls a on the copy with
 * the original.
 */
package com

import io.ktor.network.sockets.SocketOptions

class CustomSocketOptions(customOptions: HashMap<Any, Any?>) : SocketOptions(customOptions) {
    override fun copy(): SocketOptions {
        val tcpSocketBuilder = CustomSocketOptions(HashMap(customOptions))
        tcpSocketBuilder.a(this)
        return tcpSocketBuilder
    }
}

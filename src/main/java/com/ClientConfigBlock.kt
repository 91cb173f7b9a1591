/*
 * Works as a configuration lambda chosen by kind: kind 13 turns on TCP no-delay for client
 * sockets, and other kinds only cast.
 */
package com

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.network.sockets.SocketOptions

class ClientConfigBlock(
    val kind: Int,
) : Function1<Any, Unit> {
    override fun invoke(config: Any) {
        when (kind) {
            13 -> {
                // A config that is not SocketOptions makes this cast throw.
                val options = config as SocketOptions
                if (options is SocketOptions.TCPClientSocketOptions) {
                    options.noDelay = true
                }
            }

            else -> config as HttpRequestBuilder
        }
    }
}

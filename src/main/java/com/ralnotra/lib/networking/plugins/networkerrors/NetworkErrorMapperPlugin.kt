/*
 * Wraps each request sent through the client's HttpSend stage and converts transport failures into
 * domain exceptions that carry the request path. install registers the interceptor on the client.
 * prepare never runs the configuration block and returns a new instance.
 */
package com.ralnotra.lib.networking.plugins.networkerrors

import com.ralnotra.core.errors.NoConnectionException
import com.ralnotra.core.errors.RequestCancelledException
import com.ralnotra.core.errors.RequestTimeoutException

import io.ktor.client.HttpClient
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.http.encodedPath
import io.ktor.util.AttributeKey

import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

class NetworkErrorMapperPlugin {

    internal fun intercept(client: HttpClient) {
        client.plugin(HttpSend).intercept { builder ->
            try {
                // Exceptions from the rest of the send chain and the engine are caught here and
                // mapped below.
                execute(builder)
            } catch (cause: Throwable) {
                // Cancellation is tested first, so it always becomes RequestCancelledException,
                // whatever later branches would match.
                if (cause is CancellationException) throw RequestCancelledException(builder.url.encodedPath, cause)
                // Timeouts are tested before IOException because SocketTimeoutException and
                // ConnectTimeoutException are IOException subclasses. Any other exception is
                // rethrown unchanged.
                throw when (cause) {
                    is HttpRequestTimeoutException, is ConnectTimeoutException, is SocketTimeoutException -> RequestTimeoutException(
                        message = builder.url.encodedPath,
                        cause = cause
                    )
                    is IOException -> NoConnectionException(builder.url.encodedPath, cause)
                    else -> throw cause
                }
            }
        }
    }

    companion object Plugin : HttpClientPlugin<Configuration, NetworkErrorMapperPlugin> {

        override val key: AttributeKey<NetworkErrorMapperPlugin> =
            AttributeKey("NetworkErrorMapperPlugin")

        override fun install(plugin: NetworkErrorMapperPlugin, scope: HttpClient) {
            plugin.intercept(scope)
        }

        override fun prepare(block: Configuration.() -> Unit): NetworkErrorMapperPlugin = NetworkErrorMapperPlugin()
    }
}

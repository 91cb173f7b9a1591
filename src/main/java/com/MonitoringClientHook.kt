package com

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.request.HttpSendPipeline

/**
 * [ClientHook] that runs its handler in the monitoring phase of the client's send pipeline.
 */
object MonitoringClientHook : ClientHook<(Any?, Any?, Any?) -> Any?> {
    override fun install(client: HttpClient, handler: (Any?, Any?, Any?) -> Any?) {
        // Each request reaching the Monitoring phase runs the handler with this pipeline context
        // and the outgoing content.
        client.sendPipeline.intercept(HttpSendPipeline.Monitoring) { content ->
            HookHandlerInterceptor(handler, 5).run(this, content)
        }
    }
}

package com

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.statement.HttpResponsePipeline

/**
 * Hook that runs its handler in the receive phase of the client's response pipeline.
 */
public object ReceivePipelineHook : ClientHook<Function3<*, *, *, *>> {

    override fun install(client: HttpClient, handler: Function3<*, *, *, *>) {
        // Runs the handler in the Receive phase of every response this client processes.
        client.responsePipeline.intercept(HttpResponsePipeline.Receive, ReceiveInterceptor(handler, null, 1))
    }
}

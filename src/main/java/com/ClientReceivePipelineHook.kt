/*
 * Installs handler on an HttpClient's receive pipeline, wrapped in a MonitoringInterceptor and
 * registered at the State phase so it sees incoming responses.
 */
package com

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.statement.HttpReceivePipeline

object ClientReceivePipelineHook : ClientHook<Function3<Any?, Any?, Any?, Any?>> {
    override fun install(httpClient: HttpClient, handler: Function3<Any?, Any?, Any?, Any?>) {
        val pipeline = httpClient.receivePipeline
        pipeline.intercept(
            phase = HttpReceivePipeline.Phases.State,
            block = MonitoringInterceptor(handler, null, 3)
        )
    }
}

/*
 * Runs the supplied handler on every response the Ktor client receives, from a new phase named
 * AfterState placed directly after the receive pipeline's State phase.
 */
package com

import io.ktor.client.HttpClient
import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.client.statement.HttpResponse
import io.ktor.util.pipeline.PipelineContext
import io.ktor.util.pipeline.PipelinePhase

object AfterStateHookInstaller : ClientHook<suspend PipelineContext<HttpResponse, Unit>.(HttpResponse) -> Unit> {
    public override fun install(client: HttpClient,
        handler: suspend PipelineContext<HttpResponse, Unit>.(HttpResponse) -> Unit) {
        val phase: PipelinePhase = PipelinePhase("AfterState")
        // The phase must be registered in the pipeline before intercept can attach to it.
        client.receivePipeline.insertPhaseAfter(HttpReceivePipeline.State, phase)
        client.receivePipeline.intercept(phase) { response ->
            handler(response)
        }
    }
}

/*
 * Runs the shared DsAuthentication on each outgoing request builder, but first asks it whether to
 * skip; a skipped request is left unchanged.
 */
package com.ralnotra.lib.networking.utils.ds

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.pipeline.PipelineContext

class DsAuthRequestInterceptor(private val authentication : DsAuthentication) {
    suspend operator fun invoke(pipelineCtx : PipelineContext<Any, HttpRequestBuilder>){
        if (authentication.skipRequest(pipelineCtx.context)) {
            return
        }

        authentication.handleRequest(pipelineCtx.context)
    }
}

package com.ralnotra.lib.networking.utils.plexure

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.pipeline.PipelineContext

// Request pipeline step that authenticates requests which are not skipped.
class AuthRequestLambda(private val authentication: PlexureAuthentication) {
    suspend operator fun invoke(context: PipelineContext<Any, HttpRequestBuilder>) {
        // Skipped requests continue through the pipeline with no authentication applied.
        if (authentication.skipRequest(context.context)) return
        authentication.handleRequest(context.context)
    }
}

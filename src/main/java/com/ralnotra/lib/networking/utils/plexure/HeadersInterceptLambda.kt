package com.ralnotra.lib.networking.utils.plexure

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.pipeline.PipelineContext

// Request pipeline step that lets the plugin add its default headers to the request.
class HeadersInterceptLambda(private val plugin: DefaultPlexureHeadersPlugin) {
    suspend operator fun invoke(context: PipelineContext<Any, HttpRequestBuilder>) {
        // Passes only the request builder to the plugin, not the pipeline context.
        plugin.handle(context.context)
    }
}

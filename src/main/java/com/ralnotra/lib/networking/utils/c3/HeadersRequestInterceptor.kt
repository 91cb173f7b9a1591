/*
 * Unwraps the request builder from the pipeline context and passes it to the plugin's handle
 * method.
 */
package com.ralnotra.lib.networking.utils.c3

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.pipeline.PipelineContext

internal suspend fun HeadersRequestInterceptor(
    plugin: C3HeadersPlugin,
    context: PipelineContext<Any, HttpRequestBuilder>
) {
    plugin.handle(context.context)
}

/*
 * Unwraps the request builder from the pipeline context and passes it to the plugin's
 * handleRequest.
 */
package com.ralnotra.lib.networking.utils.c3

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.pipeline.PipelineContext

internal suspend fun CrashlyticsRequestInterceptor(
    plugin: C3CrashlyticsPlugin,
    context: PipelineContext<Any, HttpRequestBuilder>
) {
    plugin.handleRequest(context.context)
}

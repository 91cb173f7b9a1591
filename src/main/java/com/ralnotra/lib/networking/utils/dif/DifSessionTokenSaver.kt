/*
 * Hands the intercepted call's response to the plugin's header provider, which saves the DIF
 * session token from it.
 */
package com.ralnotra.lib.networking.utils.dif

import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponseContainer
import io.ktor.util.pipeline.PipelineContext

class DifSessionTokenSaver(private val plugin: DifBaseHeadersPlugin) {
    suspend operator fun invoke(context: PipelineContext<HttpResponseContainer, HttpClientCall>, response: HttpResponseContainer) {
        // Reads the call's response; the response parameter goes unused.
        plugin.headerProvider.saveDifSessionToken(context.context.response)
    }
}

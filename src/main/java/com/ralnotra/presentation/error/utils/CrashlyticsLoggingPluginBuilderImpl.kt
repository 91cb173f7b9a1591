/*
 * Builds a Ktor client plugin that wraps the send step of every request. Any Exception thrown
 * while proceeding is logged to crashlytics and then rethrown unchanged, so callers still see the
 * original failure.
 */
package com.ralnotra.presentation.error.utils

import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.networking.utils.logging.CrashlyticsLoggingPluginBuilder
import io.ktor.client.plugins.api.ClientPlugin
import io.ktor.client.plugins.api.Send
import io.ktor.client.plugins.api.createClientPlugin

internal class CrashlyticsLoggingPluginBuilderImpl(
    private val crashlytics: Crashlytics
) : CrashlyticsLoggingPluginBuilder {

    @Suppress("TooGenericExceptionCaught")
    override fun build(): ClientPlugin<Unit> = createClientPlugin("CrashlyticsLoggingPlugin") {
        on(Send) { request ->
            try {
                proceed(request)
            } catch (ex: Exception) {
                crashlytics.logException(ex)
                throw ex
            }
        }
    }
}

package com.ralnotra.lib.networking.utils.logging

import io.ktor.client.plugins.api.ClientPlugin

/**
 * Builds the client plugin that logs network activity to Crashlytics.
 */
interface CrashlyticsLoggingPluginBuilder {
    /**
     * The returned plugin takes no configuration.
     */
    fun build(): ClientPlugin<Unit>
}

package com

import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig

/**
 * Creates a new ContentNegotiationConfig with default settings.
 */
object ContentNegotiationConfigFactory {
    /**
     * The constructor reference builds a new config with defaults on every call, so no settings
     * are shared between clients.
     */
    val configFactory: () -> ContentNegotiationConfig = ::ContentNegotiationConfig
}

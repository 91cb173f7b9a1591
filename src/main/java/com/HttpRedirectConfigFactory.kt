/*
 * Builds a new default Ktor HttpRedirectConfig on every invoke; the companion holds one shared
 * factory instance.
 */
package com

import io.ktor.client.plugins.HttpRedirectConfig

class HttpRedirectConfigFactory : Function0<HttpRedirectConfig> {
    override operator fun invoke(): HttpRedirectConfig {
        return HttpRedirectConfig()
    }

    companion object {
        @JvmField
        val instance = HttpRedirectConfigFactory()
    }
}

/*
 * Supplies a new SSEConfig with default settings on each call.
 */
package com

import io.ktor.client.plugins.sse.SSEConfig

object SSEConfigFactory : () -> SSEConfig {
    override fun invoke(): SSEConfig {
        return SSEConfig()
    }
}

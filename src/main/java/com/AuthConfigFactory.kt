/*
 * Supplies a new Ktor AuthConfig on each call, and FACTORY holds one shared instance of the
 * factory.
 */
package com

import io.ktor.client.plugins.auth.AuthConfig

class AuthConfigFactory : () -> AuthConfig {
    override fun invoke(): AuthConfig {
        return AuthConfig()
    }

    companion object {
        val FACTORY = AuthConfigFactory()
    }
}

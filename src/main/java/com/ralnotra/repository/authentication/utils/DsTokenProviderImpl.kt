/*
 * Picks which DS token a request path needs. Paths that match the first pattern list get the
 * anonymous token, paths that match the second get the signed-in access token, and any other path
 * throws.
 */
package com.ralnotra.repository.authentication.utils

import com.ralnotra.core.errors.DsNoTokenForPathConfigured
import com.ralnotra.lib.networking.models.Token
import com.ralnotra.lib.networking.utils.ds.DsTokenProvider
import com.ralnotra.repository.authentication.AuthenticationRepository
import kotlin.text.Regex

class DsTokenProviderImpl(
    val authenticationRepository: AuthenticationRepository
) : DsTokenProvider {
    override suspend fun getTokenForRequestUrl(encodedPath: String, forceRefresh: Boolean): Token? = when {
        listOf(
            ".*/security/auth/token",
            "exp/.*/sso/token",
            "exp/.*/menu",
            ".*/ordersettingoverrides",
            "delivery/options",
            ".*/recipient"
        ).map { Regex(it) }.any { encodedPath.contains(it) } -> authenticationRepository.getDsAnonymousToken(forceRefresh)

        listOf(
            ".*/carts",
            ".*/orders",
            "exp/.*/wallet",
            ".*/delivery",
            "exp/.*/customer/login/refresh",
            "exp/.*/security"
        ).map { Regex(it) }.any { encodedPath.contains(it) } -> authenticationRepository.getDsAccessToken(forceRefresh)

        else -> throw DsNoTokenForPathConfigured("$encodedPath has no token configuration configured")
    }

    override suspend fun logoutToken() {
        authenticationRepository.logoutDsUser()
    }
}

/*
 * Declares suspending getters for three nullable tokens, the first able to force a refresh, and a
 * call taking a path and an expired-token list to refresh or invalidate them.
 */
package com.ralnotra.lib.networking.utils

import com.ralnotra.core.market.models.BackendProvider
import com.ralnotra.lib.networking.models.Token
import com.ralnotra.lib.networking.models.TokenError

interface AuthorizationTokenProvider {
    suspend fun getDsAuthorizationToken(forceRefresh: Boolean = false): Token?
    suspend fun getPlexureAccessToken(): Token?
    suspend fun getPlexureActivityToken(): Token?
    suspend fun refreshIfPossibleOrInvalidate(encodedPath: String, listOfExpiredTokens: List<TokenError>)
    val backendProvider: BackendProvider
}

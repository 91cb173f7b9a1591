/*
 * Declares the suspending remote calls of the DS token flow: getting an anonymous token with a
 * basic token, exchanging an external access token under that anonymous token, refreshing, and
 * logging out.
 */
package com.ralnotra.repository.authentication.datasources.ds

import com.ralnotra.core.errors.AuthenticationException
import com.ralnotra.lib.networking.models.Token
import com.ralnotra.repository.authentication.datasources.ds.models.DsAccessTokenResponse
import com.ralnotra.repository.authentication.datasources.ds.models.DsAnonymousTokenResponse

public interface DsApiDataSource {

    @Throws(AuthenticationException::class)
    public suspend fun getAnonymousToken(basicToken: Token): DsAnonymousTokenResponse

    @Throws(AuthenticationException::class)
    public suspend fun getAccessToken(
        plexureAccessToken: String,
        dsAnonymousToken: Token
    ): DsAccessTokenResponse

    @Throws(AuthenticationException::class)
    public suspend fun refreshToken(
        refreshToken: String,
        accessToken: Token
    ): DsAccessTokenResponse

    public suspend fun logout(refreshToken: String, accessToken: Token)
}

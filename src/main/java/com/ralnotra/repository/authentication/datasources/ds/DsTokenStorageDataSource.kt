/*
 * Abstracts the persistence of three DS credentials: access and anonymous token bundles, plus a
 * raw refresh token string. Each credential has a read, put, clear and has operation.
 */
package com.ralnotra.repository.authentication.datasources.ds

import com.ralnotra.repository.authentication.models.DsTokenBundle

public interface DsTokenStorageDataSource {

    /**
     * Declared non-null, so absence cannot be signalled by a null read; the matching has method is
     * the way to test for it.
     */
    public val accessToken: DsTokenBundle

    public fun putAccessToken(accessToken: DsTokenBundle)

    public fun clearAccessToken()

    public fun hasAccessToken(): Boolean

    public val anonymousToken: DsTokenBundle

    public fun putAnonymousToken(anonymousToken: DsTokenBundle)

    public fun clearAnonymousToken()

    public fun hasAnonymousToken(): Boolean

    public val refreshToken: String

    public fun putRefreshToken(refreshToken: String)

    public fun clearRefreshToken()

    public fun hasRefreshToken(): Boolean
}

/*
 * Defines freshness checks for each kind of token the authentication layer holds, so callers can
 * decide when to refresh. Most checks come in paired about-to-expire and not-about-to-expire
 * forms. The DS bundle also has a separate hard expiry check. The refresh-token and bundle checks
 * ask only whether a token is still valid.
 */
package com.ralnotra.repository.authentication.utils

import com.ralnotra.repository.authentication.models.AccessToken
import com.ralnotra.repository.authentication.models.ActivityToken
import com.ralnotra.repository.authentication.models.AuthorizationToken
import com.ralnotra.repository.authentication.models.DsTokenBundle
import com.ralnotra.repository.authentication.models.Oauth2Code
import com.ralnotra.repository.authentication.models.PlexureTokenBundle

interface TokenBundleValidator {

    fun isAboutToExpire(accessToken: AccessToken): Boolean

    fun isNotAboutToExpire(accessToken: AccessToken): Boolean

    fun isAboutToExpire(activityToken: ActivityToken): Boolean

    fun isNotAboutToExpire(activityToken: ActivityToken): Boolean

    fun isAboutToExpire(authorizationToken: AuthorizationToken): Boolean

    fun isNotAboutToExpire(authorizationToken: AuthorizationToken): Boolean

    fun isNotAboutToExpire(dsTokenBundle: DsTokenBundle): Boolean

    fun isAboutToExpire(dsTokenBundle: DsTokenBundle): Boolean

    fun isExpired(dsTokenBundle: DsTokenBundle): Boolean

    fun isNotAboutToExpire(oauth2Code: Oauth2Code): Boolean

    fun isAboutToExpire(oauth2Code: Oauth2Code): Boolean

    /**
     * Takes the whole AccessToken, because the refresh token travels inside the same model as the
     * access token.
     */
    fun isRefreshTokenValid(accessToken: AccessToken): Boolean

    fun isTokenValid(tokenBundle: PlexureTokenBundle): Boolean
}

/*
 * Decides whether stored tokens need refreshing by comparing them against an injected clock, using
 * a safety margin for each kind of token. Plexure-style tokens pass the margin to their own
 * isValid check and negate the result. The DS bundle instead compares its expiration instant
 * directly. Each not-about-to-expire method is the negation of its pair, so changing a margin in
 * the companion changes both answers.
 */
package com.ralnotra.repository.authentication.utils

import com.ralnotra.repository.authentication.models.AccessToken
import com.ralnotra.repository.authentication.models.ActivityToken
import com.ralnotra.repository.authentication.models.AuthorizationToken
import com.ralnotra.repository.authentication.models.DsTokenBundle
import com.ralnotra.repository.authentication.models.Oauth2Code
import com.ralnotra.repository.authentication.models.PlexureTokenBundle
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
class TokenBundleValidatorImpl(private val clock: Clock) : TokenBundleValidator {

    override fun isAboutToExpire(accessToken: AccessToken): Boolean {
        // Because the 30-second margin is passed in, a token counts as about to expire as soon as
        // its own check fails with that margin, not only after it has lapsed.
        return !accessToken.token.isValid(accessTokenRefreshBeforeDuration, clock)
    }

    override fun isNotAboutToExpire(accessToken: AccessToken): Boolean {
        return !isAboutToExpire(accessToken)
    }

    override fun isAboutToExpire(activityToken: ActivityToken): Boolean {
        return !activityToken.token.isValid(activityTokenRefreshBeforeDuration, clock)
    }

    override fun isNotAboutToExpire(activityToken: ActivityToken): Boolean {
        return !isAboutToExpire(activityToken)
    }

    override fun isAboutToExpire(authorizationToken: AuthorizationToken): Boolean {
        return !authorizationToken.token.isValid(authorizationTokenRefreshBeforeDuration, clock)
    }

    override fun isNotAboutToExpire(authorizationToken: AuthorizationToken): Boolean {
        return !isAboutToExpire(authorizationToken)
    }

    override fun isNotAboutToExpire(dsTokenBundle: DsTokenBundle): Boolean {
        return !isAboutToExpire(dsTokenBundle)
    }

    override fun isAboutToExpire(dsTokenBundle: DsTokenBundle): Boolean {
        // The comparison is strict. With an expirationTime of 12:00:10 and the 5-second margin, a
        // now of 12:00:06 gives true, while exactly 12:00:05 still gives false.
        return clock.now() > dsTokenBundle.expirationTime - dsRefreshBeforeDuration
    }

    override fun isExpired(dsTokenBundle: DsTokenBundle): Boolean {
        // There is no margin here, so a bundle is not yet expired at the exact instant of its
        // expirationTime.
        return clock.now() > dsTokenBundle.expirationTime
    }

    override fun isNotAboutToExpire(oauth2Code: Oauth2Code): Boolean {
        return !isAboutToExpire(oauth2Code)
    }

    override fun isAboutToExpire(oauth2Code: Oauth2Code): Boolean {
        return !oauth2Code.code.isValid(oauth2CodeRefreshBeforeDuration, clock)
    }

    override fun isRefreshTokenValid(accessToken: AccessToken): Boolean {
        // A zero margin checks the refresh token itself, with no early cutoff.
        return accessToken.refreshToken.isValid(0.seconds, clock)
    }

    override fun isTokenValid(tokenBundle: PlexureTokenBundle): Boolean {
        // A zero margin means the bundle counts as valid right up to whatever limit its own check
        // applies.
        return tokenBundle.token.isValid(0.seconds, clock)
    }

    companion object {
        val accessTokenRefreshBeforeDuration: Duration = 30.seconds

        val activityTokenRefreshBeforeDuration: Duration = 5.minutes

        val authorizationTokenRefreshBeforeDuration: Duration = 5.minutes

        val oauth2CodeRefreshBeforeDuration: Duration = 5.seconds

        val dsRefreshBeforeDuration: Duration = 5.seconds
    }

}

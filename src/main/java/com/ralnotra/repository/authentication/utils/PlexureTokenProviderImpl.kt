/*
 * Picks a stored token for an outgoing request by matching the request's encoded path against a
 * few endpoint fragments, and asks AuthenticationRepository for the matching kind of token.
 * Activity paths get the activity token. The MFA login path gets the MFA token, as does the
 * resend-OTP path during a login challenge. All other paths, including resend-OTP during a market
 * change, get the access token. Any failure except cancellation is logged, reported to Crashlytics
 * and rethrown wrapped in PlexureTokenRefreshException.
 */
package com.ralnotra.repository.authentication.utils

import com.ralnotra.core.errors.PlexureTokenRefreshException
import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.networking.models.Token
import com.ralnotra.lib.networking.utils.plexure.PlexureTokenProvider
import com.ralnotra.repository.authentication.AuthenticationRepository
import com.ralnotra.repository.authentication.models.MfaChallenge

import io.github.aakira.napier.Napier

import java.util.concurrent.CancellationException

internal class PlexureTokenProviderImpl(
    private val authenticationRepository: AuthenticationRepository,
    private val crashlytics: Crashlytics
) : PlexureTokenProvider {

    /**
     * Returns a Token built from the chosen bundle's JWT string and type. forceRefresh is passed
     * to the repository for access and activity tokens, but it is refused whenever the MFA token
     * is chosen.
     */
    override suspend fun getTokenForRequestUrl(
        encodedPath: String, forceRefresh: Boolean
    ): Token {
        // The whole lookup sits inside the try, so a null bundle is also caught and wrapped. A
        // null bundle first becomes an IllegalStateException that names the path.
        return try {
            // Branches are tested in order and the first fragment found anywhere in the path wins.
            // A path containing both "v3/activities" and "v3/loginwithmfa" therefore gets the
            // activity token.
            when
            {
                encodedPath.containsAny("v3/activities") -> authenticationRepository.getValidActivityTokenBundle(
                    forceRefresh
                )
                encodedPath.containsAny("v3/loginwithmfa") -> {
                    if(forceRefresh)
                    {
                        // This exception is caught by the generic handler below and reaches the
                        // caller as PlexureTokenRefreshException.
                        throw IllegalArgumentException("Cannot refresh an MFA token")
                    }
                    authenticationRepository.getMfaToken()
                }
                encodedPath.containsAny("v3/mfa/resendotp") -> {
                    // The pending challenge decides the token. A market change uses the access
                    // token and allows refresh, while a login uses the MFA token and does not.
                    when (authenticationRepository.getPendingMfaChallenge())
                    {
                        is MfaChallenge.ChangeMarket -> authenticationRepository.getValidAccessTokenBundle(
                            forceRefresh
                        )
                        is MfaChallenge.Login ->
                        {
                            if(forceRefresh)
                            {
                                throw IllegalArgumentException("Cannot refresh an MFA token")
                            }
                            authenticationRepository.getMfaToken()
                        }
                    }
                }
                else -> authenticationRepository.getValidAccessTokenBundle(forceRefresh)
            }?.let { Token(it.token.jwtString, it.type) } ?: throw IllegalStateException("No token stored for path $encodedPath")
        } catch (cancellationException: CancellationException)
        {
            // Let cancellation propagate as is instead of reporting it as a token failure
            throw cancellationException
        } catch (exception: Exception)
        {
            // The original exception is kept as the cause, so callers see a single exception type
            // and the underlying reason is preserved.
            val pteException =
                PlexureTokenRefreshException("Failed to get token for path $encodedPath", exception)
            Napier.w(
                "Failed to get token for path: $encodedPath because of ${exception.message}",
                throwable = exception
            )
            // Crashlytics receives the wrapped exception, so the reported message includes the
            // request path.
            crashlytics.logException(pteException)
            throw pteException
        }
    }
}

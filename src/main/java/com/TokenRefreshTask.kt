/*
 * Turns a token refresh response into a new AccessToken and makes it the manager's current token,
 * or reports failure to the optional callback. The result is applied only while the manager still
 * holds a token for the same user as the original token; otherwise the refresh fails. The finally
 * block sets tokenRefreshInProgress to false on every exit and calls OnTokenRefreshed only after
 * the new token has been assigned.
 */
package com

import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookException
import java.util.Date
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Task responsible for building the result after refreshing the user access token
 */
class TokenRefreshTask(
    val refreshResult: TokenRefreshResult,
    val originalToken: AccessToken,
    val refreshCallback: AccessToken.AccessTokenRefreshCallback?,
    val permissionsCallSucceeded: AtomicBoolean,
    val permissions: HashSet<String>,
    val declinedPermissions: HashSet<String>,
    val expiredPermissions: HashSet<String>,
    val tokenManager: AccessTokenManager
) : Runnable {
    override fun run() {
        val cachedAccessToken: AccessToken = originalToken
        val accessTokenCallback: AccessToken.AccessTokenRefreshCallback? = refreshCallback
        val tokenRefreshInProgress = tokenManager.d
        val tmpPermissions: HashSet<String> = permissions
        val tmpDeclinedPermissions: HashSet<String> = declinedPermissions
        val tmpExpiredPermissions: HashSet<String> = expiredPermissions
        val refreshedToken = refreshResult.accessToken as String?
        val expiresAt = refreshResult.expiresAt
        val dataAccessExpirationTime = refreshResult.dataAccessExpirationTime as Long?
        val graphDomain = refreshResult.graphDomain as String?
        var newAccessToken: AccessToken? = null
        try {
            // A missing current token or a different user skips the update and reaches the failure
            // report below.
            if (AccessTokenManager.getInstance().currentAccessToken != null &&
                AccessTokenManager.getInstance().currentAccessToken?.userId == cachedAccessToken.userId
            ) {
                // Fails only when all three are missing, meaning no permission data, no new token
                // string and no absolute expiry; any one of them gives something to apply.
                if (!permissionsCallSucceeded.get() && refreshedToken == null && expiresAt == 0) {
                    accessTokenCallback?.OnTokenRefreshFailed(FacebookException("Failed to refresh access token"))
                    return
                }
                // An absolute expiresAt in seconds wins, then a relative expiresIn added to now,
                // otherwise the old expiry stays. For example, expiresIn 3600 gives now plus
                // 3,600,000 ms.
                var expires: Date? = cachedAccessToken.expires
                if (refreshResult.expiresAt != 0) {
                    expires = Date(refreshResult.expiresAt * 1000L)
                } else if (refreshResult.expiresIn != 0) {
                    expires = Date(
                        refreshResult.expiresIn * 1000L +
                        Date().time
                    )
                }
                val newToken: String = refreshedToken ?: cachedAccessToken.token
                // Permission sets are replaced only when the permissions call succeeded, the
                // refresh time is set to now, and the data access expiry is converted from seconds
                // to milliseconds.
                newAccessToken = AccessToken(
                    newToken,
                    cachedAccessToken.applicationId,
                    cachedAccessToken.userId,
                    if (permissionsCallSucceeded.get()) tmpPermissions else cachedAccessToken.permissions,
                    if (permissionsCallSucceeded.get()) tmpDeclinedPermissions else cachedAccessToken.declinedPermissions,
                    if (permissionsCallSucceeded.get()) tmpExpiredPermissions else cachedAccessToken.expiredPermissions,
                    cachedAccessToken.source,
                    expires,
                    Date(),
                    if (dataAccessExpirationTime != null) Date(dataAccessExpirationTime * 1000L) else cachedAccessToken.dataAccessExpirationTime,
                    graphDomain ?: cachedAccessToken.graphDomain)
                // Assigned before finally runs, so the success callback sees this token already
                // current.
                AccessTokenManager.getInstance().currentAccessToken = newAccessToken
                return
            }
            accessTokenCallback?.OnTokenRefreshFailed(FacebookException("No current access token to refresh"))
        } finally {
            // Also runs on the early returns and on exceptions.
            tokenRefreshInProgress.set(false)
            if (accessTokenCallback != null && newAccessToken != null) {
                accessTokenCallback.OnTokenRefreshed(newAccessToken)
            }
        }
    }
}

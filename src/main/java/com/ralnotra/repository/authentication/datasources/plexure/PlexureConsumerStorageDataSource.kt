package com.ralnotra.repository.authentication.datasources.plexure

import com.ralnotra.repository.authentication.models.AccessToken
import com.ralnotra.repository.authentication.models.ActivityToken
import com.ralnotra.repository.authentication.models.AuthorizationToken
import com.ralnotra.repository.authentication.models.LegacyAccessToken
import com.ralnotra.repository.authentication.models.MfaToken

/**
 * Manages the various tokens that relate to the current logged in consumer. This includes:
 *
 * * The access token of the logged in consumer.
 * * The authorization token. This is saved separately from the access token so that the two
 *   do not overwrite each other.
 * * The activity token, the legacy access token and the MFA token.
 */
interface PlexureConsumerStorageDataSource {
    /**
     * The current plexure access token for the logged in user. This may be an expired token.
     * * Throws if there is no access token so check with [hasAccessToken] first.
     */
    fun getAccessToken(): AccessToken

    /**
     * Call this before getAccessToken, because the getter throws when nothing is stored.
     */
    fun hasAccessToken(): Boolean
    /**
     * This replaces any stored access token. It does not touch the authorization token, which has
     * its own slot.
     */
    fun putAccessToken(accessToken: AccessToken)

    /**
     * The current plexure activity token for the logged in user.
     * * This might be expired
     * * Throws if there is no activity token so check with [hasActivityToken] first.
     */
    fun getActivityToken(): ActivityToken
    /**
     * Check this before getActivityToken, or use getActivityTokenOrNull to get null instead of an
     * exception.
     */
    fun hasActivityToken(): Boolean
    /**
     * This replaces any stored activity token. The token must be a consumer token, not a device
     * one.
     */
    fun putActivityToken(activityToken: ActivityToken)

    /**
     * The current user's authorization token. This is saved separately to the
     * access token.
     * Throws if there is no authorization token so check with [hasAuthorizationToken] first.
     */
    fun getAuthorizationToken(): AuthorizationToken
    /**
     * Check this before getAuthorizationToken, or use getAuthorizationTokenOrNull when absence is
     * expected.
     */
    fun hasAuthorizationToken(): Boolean
    /**
     * This is stored under its own key, so writing it never overwrites the access token.
     */
    fun putAuthorizationToken(authorizationToken: AuthorizationToken)

    /**
     * Legacy access token, or null if there is none.
     */
    fun getLegacyAccessTokenOrNull(): LegacyAccessToken?
    fun putLegacyAccessToken(legacyAccessToken: LegacyAccessToken)

    /**
     * Get the current MFA token.
     *
     * Can throw if there is no current mfa token. Use [hasMfaToken] first.
     */
    fun getMfaToken(): MfaToken

    /**
     * Returns `true` if there is a current MFA token.
     */
    fun hasMfaToken(): Boolean

    /**
     * Set the current MFA token.
     */
    fun putMfaToken(mfaToken: MfaToken)

    /**
     * Remove the current mfa token if present. This should be called after completing or aborting
     * the mfa flow.
     */
    fun removeMfaToken()

    /**
     * Wipes all the different tokens from the storage
     * * Access
     * * Authorization
     * * Activity
     * * MFA
     * * Legacy access
     */
    fun clearAll()

    /**
     * Returns the current activity token if there is one, or null otherwise.
     */
    fun getActivityTokenOrNull(): ActivityToken?

    /**
     * Returns the current authorization token if there is one, or null otherwise.
     */
    fun getAuthorizationTokenOrNull(): AuthorizationToken?
}

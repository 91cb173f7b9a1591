/*
 * Persists the logged-in consumer's tokens in SharedStorage as JSON, each under its own key in
 * Keys. Access, activity, authorization and MFA tokens are turned into a
 * PlexureTokenBundleSurrogate on write and decoded back through the JwtDecoder on read, while the
 * legacy access token is stored as is. Every surrogate write goes through storeSurrogate, which
 * rejects tokens whose authType is not Consumer. The has methods let callers check presence before
 * the plain getters, and clearAll wipes every key in Keys.ALL.
 */
package com.ralnotra.repository.authentication.datasources.plexure

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.jwt.JwtDecoder
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.repository.authentication.datasources.plexure.converters.toAccessToken
import com.ralnotra.repository.authentication.datasources.plexure.converters.toActivityToken
import com.ralnotra.repository.authentication.datasources.plexure.converters.toAuthorizationToken
import com.ralnotra.repository.authentication.datasources.plexure.converters.toMfaToken
import com.ralnotra.repository.authentication.datasources.plexure.converters.toSurrogate
import com.ralnotra.repository.authentication.datasources.plexure.models.PlexureTokenBundleSurrogate
import com.ralnotra.repository.authentication.models.AccessToken
import com.ralnotra.repository.authentication.models.ActivityToken
import com.ralnotra.repository.authentication.models.AuthType
import com.ralnotra.repository.authentication.models.AuthorizationToken
import com.ralnotra.repository.authentication.models.LegacyAccessToken
import com.ralnotra.repository.authentication.models.MfaToken

class PlexureConsumerStorageDataSourceImpl(
    private val sharedStorage: SharedStorage,
    private val jwtDecoder: JwtDecoder,
) : PlexureConsumerStorageDataSource {
    private fun storeSurrogate(key: JsonKey<PlexureTokenBundleSurrogate>, surrogate: PlexureTokenBundleSurrogate) {
        // require throws IllegalArgumentException with this message and writes nothing when
        // authType is anything but Consumer, for example a surrogate built from a device access
        // token.
        require(surrogate.authType == AuthType.Consumer) {
            "Incorrectly trying to save token with auth type ${surrogate.authType} to the " +
                    "consumer token storage"
        }
        sharedStorage.put(key, surrogate)
    }

    override fun clearAll() {
        // Removes each key in Keys.ALL in turn, so a key added to Keys but left out of ALL would
        // survive clearAll.
        Keys.ALL.forEach { sharedStorage.remove(it) }
    }

    /**
     * Uses get rather than getOrNull, so hasAccessToken should be checked first, as the interface
     * states; the stored surrogate is rebuilt into an AccessToken with the JwtDecoder.
     */
    override fun getAccessToken(): AccessToken =
        sharedStorage.get(Keys.ACCESS_TOKEN).toAccessToken(jwtDecoder)

    override fun getActivityToken(): ActivityToken =
        sharedStorage.get(Keys.ACTIVITY_TOKEN).toActivityToken(jwtDecoder)

    /**
     * When nothing is stored, the safe call skips decoding and returns null without using the
     * JwtDecoder.
     */
    override fun getActivityTokenOrNull(): ActivityToken? =
        sharedStorage.getOrNull(Keys.ACTIVITY_TOKEN)?.toActivityToken(jwtDecoder)

    override fun getAuthorizationToken(): AuthorizationToken =
        sharedStorage.get(Keys.AUTHORIZATION_TOKEN).toAuthorizationToken(jwtDecoder)

    override fun getAuthorizationTokenOrNull(): AuthorizationToken? =
        sharedStorage.getOrNull(Keys.AUTHORIZATION_TOKEN)
            ?.toAuthorizationToken(jwtDecoder)

    /**
     * Read back with no JWT decoding, matching putLegacyAccessToken, which writes the token
     * unconverted.
     */
    override fun getLegacyAccessTokenOrNull(): LegacyAccessToken? =
        sharedStorage.getOrNull(Keys.LEGACY_ACCESS_TOKEN)

    override fun getMfaToken(): MfaToken =
        sharedStorage.get(Keys.MFA_TOKEN).toMfaToken(jwtDecoder)

    /**
     * Only the key's presence is checked and nothing is decoded, so an expired token still counts
     * as present.
     */
    override fun hasAccessToken(): Boolean = sharedStorage.has(Keys.ACCESS_TOKEN)

    override fun hasActivityToken(): Boolean = sharedStorage.has(Keys.ACTIVITY_TOKEN)

    override fun hasAuthorizationToken(): Boolean = sharedStorage.has(Keys.AUTHORIZATION_TOKEN)

    override fun hasMfaToken(): Boolean = sharedStorage.has(Keys.MFA_TOKEN)

    /**
     * toSurrogate yields the storable form; its authType must be Consumer or storeSurrogate
     * throws.
     */
    override fun putAccessToken(accessToken: AccessToken) {
        storeSurrogate(Keys.ACCESS_TOKEN, accessToken.toSurrogate())
    }

    override fun putActivityToken(activityToken: ActivityToken) {
        storeSurrogate(Keys.ACTIVITY_TOKEN, activityToken.toSurrogate())
    }

    override fun putAuthorizationToken(authorizationToken: AuthorizationToken) {
        storeSurrogate(Keys.AUTHORIZATION_TOKEN, authorizationToken.toSurrogate())
    }

    override fun putLegacyAccessToken(legacyAccessToken: LegacyAccessToken) {
        // Written straight to storage, bypassing storeSurrogate, so no auth type check applies to
        // legacy tokens.
        sharedStorage.put(Keys.LEGACY_ACCESS_TOKEN, legacyAccessToken)
    }

    override fun putMfaToken(mfaToken: MfaToken) {
        storeSurrogate(Keys.MFA_TOKEN, mfaToken.toSurrogate())
    }

    override fun removeMfaToken() {
        // Only the MFA key is removed; the access, activity, authorization and legacy tokens stay
        // in place.
        sharedStorage.remove(Keys.MFA_TOKEN)
    }

    /**
     * Each key string carries a consumer- prefix that keeps it apart from the device storage keys,
     * so the two stores do not overwrite each other. Renaming a key leaves values saved under the
     * old name unread.
     */
    object Keys {
        val ACCESS_TOKEN: JsonKey<PlexureTokenBundleSurrogate> = JsonKey(
            key = "com.ralnotra.repository.authentication.consumer-access-token",
            serializer = PlexureTokenBundleSurrogate.serializer()
        )

        val ACTIVITY_TOKEN: JsonKey<PlexureTokenBundleSurrogate> = JsonKey(
            key = "com.ralnotra.repository.authentication.consumer-activity-token",
            serializer = PlexureTokenBundleSurrogate.serializer()
        )

        val MFA_TOKEN: JsonKey<PlexureTokenBundleSurrogate> = JsonKey(
            key = "com.ralnotra.repository.authentication.consumer-mfa-token",
            serializer = PlexureTokenBundleSurrogate.serializer()
        )

        val AUTHORIZATION_TOKEN: JsonKey<PlexureTokenBundleSurrogate> = JsonKey(
            key = "com.ralnotra.repository.authentication.consumer-authorization-token",
            serializer = PlexureTokenBundleSurrogate.serializer()
        )

        val LEGACY_ACCESS_TOKEN: JsonKey<LegacyAccessToken> = JsonKey(
            key = "com.ralnotra.repository.authentication.consumer-legacy-access-token",
            serializer = LegacyAccessToken.serializer()
        )

        /**
         * clearAll removes exactly these five keys, so any new key has to be listed here as well
         * to be wiped.
         */
        val ALL: List<JsonKey<out Any>> = listOf(
            ACCESS_TOKEN,
            ACTIVITY_TOKEN,
            MFA_TOKEN,
            AUTHORIZATION_TOKEN,
            LEGACY_ACCESS_TOKEN
        )
    }
}

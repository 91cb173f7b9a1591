/*
 * Persists guest-user access and activity tokens in SharedStorage under device-specific keys. It
 * turns them into PlexureTokenBundleSurrogate on write and decodes them back through the
 * JwtDecoder on read. Writes of those two token types pass through storeSurrogate, which accepts a
 * surrogate only when its authType is Device. The legacy access token is stored and read without
 * conversion.
 */
package com.ralnotra.repository.authentication.datasources.plexure

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.jwt.JwtDecoder
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.repository.authentication.datasources.plexure.converters.toAccessToken
import com.ralnotra.repository.authentication.datasources.plexure.converters.toActivityToken
import com.ralnotra.repository.authentication.datasources.plexure.converters.toSurrogate
import com.ralnotra.repository.authentication.datasources.plexure.models.PlexureTokenBundleSurrogate
import com.ralnotra.repository.authentication.models.AccessToken
import com.ralnotra.repository.authentication.models.ActivityToken
import com.ralnotra.repository.authentication.models.AuthType
import com.ralnotra.repository.authentication.models.LegacyAccessToken

/**
 * Manages the various types of tokens associated with non-logged in guest users of the app. This
 * only refers to the plexure version of the tokens.
 */
class PlexureDeviceStorageDataSourceImpl(
    private val sharedStorage: SharedStorage,
    private val jwtDecoder: JwtDecoder,
) : PlexureDeviceStorageDataSource {
    private fun storeSurrogate(
        key: JsonKey<PlexureTokenBundleSurrogate>,
        surrogate: PlexureTokenBundleSurrogate
    ) {
        // Throws IllegalArgumentException and stores nothing if, say, a consumer token's surrogate
        // is passed here, keeping guest and consumer tokens from mixing.
        require(surrogate.authType == AuthType.Device) {
            "Incorrectly trying to save a token with auth type: ${surrogate.authType} to the " +
                "device token storage"
        }
        sharedStorage.put(key, surrogate)
    }

    override fun getAccessToken(): AccessToken =
        sharedStorage.get(Keys.ACCESS_TOKEN).toAccessToken(jwtDecoder)

    /**
     * Uses get, not getOrNull, so hasActivityToken should be checked first; getActivityTokenOrNull
     * returns null without decoding when the key is absent.
     */
    override fun getActivityToken(): ActivityToken =
        sharedStorage.get(Keys.ACTIVITY_TOKEN).toActivityToken(jwtDecoder)

    override fun getActivityTokenOrNull(): ActivityToken? =
        sharedStorage.getOrNull(Keys.ACTIVITY_TOKEN)?.toActivityToken(jwtDecoder)

    override fun getLegacyAccessTokenOrNull(): LegacyAccessToken? =
        sharedStorage.getOrNull(Keys.LEGACY_ACCESS_TOKEN)

    override fun hasAccessToken(): Boolean = sharedStorage.has(Keys.ACCESS_TOKEN)

    override fun hasActivityToken(): Boolean = sharedStorage.has(Keys.ACTIVITY_TOKEN)

    override fun putAccessToken(accessToken: AccessToken) {
        storeSurrogate(Keys.ACCESS_TOKEN, accessToken.toSurrogate())
    }

    override fun putActivityToken(activityToken: ActivityToken) {
        storeSurrogate(Keys.ACTIVITY_TOKEN, activityToken.toSurrogate())
    }

    override fun putLegacyAccessToken(legacyAccessToken: LegacyAccessToken) {
        // Bypasses storeSurrogate, so no auth type check is made for legacy tokens.
        sharedStorage.put(Keys.LEGACY_ACCESS_TOKEN, legacyAccessToken)
    }

    /**
     * These keys differ from the consumer ones only by the device- prefix, and that difference
     * stops a guest token from overwriting a logged-in one. There is no ALL list here because this
     * class has no method that clears its keys.
     */
    object Keys {
        val ACCESS_TOKEN: JsonKey<PlexureTokenBundleSurrogate> = JsonKey(
            key = "com.ralnotra.repository.authentication.device-access-token",
            serializer = PlexureTokenBundleSurrogate.serializer(),
        )

        val ACTIVITY_TOKEN: JsonKey<PlexureTokenBundleSurrogate> = JsonKey(
            key = "com.ralnotra.repository.authentication.device-activity-token",
            serializer = PlexureTokenBundleSurrogate.serializer(),
        )

        val LEGACY_ACCESS_TOKEN: JsonKey<LegacyAccessToken> = JsonKey(
            key = "com.ralnotra.repository.authentication.device-legacy-access-token",
            serializer = LegacyAccessToken.serializer(),
        )
    }
}

/*
 * Exposes remote-config values as properties whose getters query RemoteConfig on each access
 * instead of caching. The URL and image settings are nullable and come from getStringOrNull. The
 * backend provider is decoded from JSON and falls back to a fixed constant.
 */
package com.ralnotra.repository.authentication.datasources

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.core.market.models.BackendProvider
import com.ralnotra.lib.remoteconfig.RemoteConfig

class RemoteConfigDataSourceImpl(
    private val remoteConfig: RemoteConfig
) : RemoteConfigDataSource {

    /**
     * These strings are the remote lookup names, so renaming one makes its property read a
     * different key.
     */
    object Keys {
        const val ORDER_ENABLED = "order_enabled"

        // Account C3 settings
        const val TERMS_URL = "account_termsAndConditionUrl"
        const val PRIVACY_URL = "account_privacyStateUrl"
        const val LOGIN_HERO_IMAGE = "account_loginHeroImage"
        const val MFA_HERO_IMAGE = "account_mfaHeroImage"

        /**
         * A JsonKey rather than a plain string, so the value is decoded with the BackendProvider
         * serializer.
         */
        val BACKEND_PROVIDER = JsonKey(
            "connectors_backend_provider",
            BackendProvider.serializer()
        )
    }

    // region Public Methods

    override val isMop: Boolean
        get() = remoteConfig.getBoolean(Keys.ORDER_ENABLED)

    /**
     * When getEnumOrNull yields null, the elvis operator returns the default provider constant, so
     * this property is never null.
     */
    override val backendProvider: BackendProvider
        get() = remoteConfig.getEnumOrNull(Keys.BACKEND_PROVIDER) ?: BackendProvider.Plexure

    /**
     * Nullable, so callers must handle an unset link.
     */
    override val termsUrl: String?
        get() = remoteConfig.getStringOrNull(Keys.TERMS_URL)

    override val privacyUrl: String?
        get() = remoteConfig.getStringOrNull(Keys.PRIVACY_URL)

    override val mfaHeroImage: String?
        get() = remoteConfig.getStringOrNull(Keys.MFA_HERO_IMAGE)

    override val loginHeroImage: String?
        get() = remoteConfig.getStringOrNull(Keys.LOGIN_HERO_IMAGE)

    // endregion
}

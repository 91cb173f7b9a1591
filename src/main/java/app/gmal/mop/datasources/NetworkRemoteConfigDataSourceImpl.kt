/*
 * Exposes per-market client credentials, a language-country code and a header-location flag by
 * reading remote configuration keys each time a property is accessed. Nothing is cached, so every
 * read sees the current config state. The three string getters throw IllegalStateException when
 * the config yields null, while the boolean comes straight from getBoolean.
 */
package app.gmal.mop.datasources

import com.ralnotra.lib.networking.NetworkRemoteConfigDataSource
import com.ralnotra.lib.remoteconfig.RemoteConfig

class NetworkRemoteConfigDataSourceImpl(val remoteConfig: RemoteConfig) : NetworkRemoteConfigDataSource {

    override val dsClientId: String
        get() = remoteConfig.getStringOrNull(Keys.DS_CLIENT_ID)
            ?: throw IllegalStateException("no DS client id configured for current market")

    override val dsClientSecret: String
        get() = remoteConfig.getStringOrNull(Keys.DS_CLIENT_SECRET)
            ?: throw IllegalStateException("no DS client secret configured for current market")

    override val dsLanguageCountryCode: String
        get() = remoteConfig.getStringOrNull(Keys.DS_LANGUAGE_COUNTRY_CODE)
            ?: throw IllegalStateException("no DS langiage country code configured for current market")

    /**
     * Returns the stored flag unchanged, with no inversion; the key string behind
     * IS_HEADER_LOCATION_ENABLE names the hidden state.
     */
    override val isHeaderLocationHidden: Boolean
        get() = remoteConfig.getBoolean(Keys.IS_HEADER_LOCATION_ENABLE)

    object Keys {
        internal const val DS_CLIENT_ID = "order_sharedlibSettings_clientId"
        internal const val DS_CLIENT_SECRET = "order_sharedlibSettings_clientSecret"
        internal const val DS_LANGUAGE_COUNTRY_CODE = "order_sharedlibSettings_languageCountryCodes_ses"
        internal const val IS_HEADER_LOCATION_ENABLE = "system_isHeaderLocationHidden"
    }
}

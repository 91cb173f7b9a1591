package com

import com.ralnotra.lib.remoteconfig.RemoteConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The base URLs of the app's servers, read from remote config on every access (the keys of
 * RemoteConfigDataSourceImpl.Keys), so a later activation applies at once. No setting supplies
 * the ME API keys, so they stay blank.
 */
object ApiKeys : KoinComponent {
    private fun value(key: String): String? = get<RemoteConfig>().getStringOrNull(key)

    val DIF_BASE_URL: String? get() = value("connectors_dif_baseUrl")
    val ME1_BASE_URL: String? get() = value("connectors_renriDex_me1_baseUrl")
    val ME2_BASE_URL: String? get() = value("connectors_renriDex_me2_baseUrl")
    val DS_BASE_URL: String? get() = value("order_sharedlibSettings_apiBaseUrl")
    val C3_BASE_URL: String? get() = value("connectors_renriDex_c3_baseUrl")

    const val CONFIG_API_KEY: String = ""
    const val RESTAURANT_API_KEY: String = ""
    const val LOCATION_API_KEY: String = ""
    const val LEGACY_LOCATION_API_KEY: String = ""
    const val USER_API_KEY: String = ""
}

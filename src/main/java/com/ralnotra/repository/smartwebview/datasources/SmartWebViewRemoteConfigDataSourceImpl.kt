/*
 * Backs the smart web view settings with remote config, reading a boolean flag and a JSON-decoded
 * list of allowed hosts.
 */
package com.ralnotra.repository.smartwebview.datasources

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.remoteconfig.RemoteConfig
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

public data class SmartWebViewRemoteConfigDataSourceImpl(
    private val remoteConfig: RemoteConfig
) : SmartWebViewRemoteConfigDataSource {

    override fun isCookiesAllowed(): Boolean {
        // Uses the same key as Keys.ALLOW_COOKIES, written here as a literal.
        return remoteConfig.getBoolean("smartWeb_allowCookies")
    }

    override fun getInitialUrlWhitelist(): List<String> {
        // A null result becomes an empty list, so the repository then rejects every initial URL.
        return remoteConfig.getJsonOrNull(Keys.WHITELIST) ?: emptyList()
    }

    public object Keys {
        public const val ALLOW_COOKIES: String = "smartWeb_allowCookies"

        public val WHITELIST: JsonKey<List<String>> =
            JsonKey("smartWeb_whitelist", ListSerializer(String.serializer()))
    }
}

/*
 * Supplies the fixed Android remote-config key name as a constant string through a getter.
 */
package com.ralnotra.repository.deals.datasources

public object PlatformRemoteConfigDataSourceKeysImpl: PlatformRemoteConfigDataSourceKeys {
    override val renriDexTimeApiKeyV2: String
        get() = "connectors_renriDex_time_androidKey"
}

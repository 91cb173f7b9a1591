/*
 * Declares the platform remote-config key name for the v2 time API key.
 */
package com.ralnotra.repository.deals.datasources

public interface PlatformRemoteConfigDataSourceKeys {
    /**
     * android: connectors_renriDex_time_androidKey
     */
    public val renriDexTimeApiKeyV2: String
}

/*
 * Names the remote-config keys whose spelling is specific to a platform: the version thresholds,
 * the prefer-latest flag and the store URL.
 */
package com.ralnotra.repository.service.datasources

internal interface ServiceRemoteConfigPlatformKeys {

    val minAppVersionKey: String
    val preferredAppVersionKey: String
    val shouldPreferLatestAppVersionKey: String
    val forceUpdateUrlKey: String
}

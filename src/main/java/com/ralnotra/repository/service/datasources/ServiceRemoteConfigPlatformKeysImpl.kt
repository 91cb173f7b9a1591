/*
 * Android key names for the minimum and preferred builds, the prefer-latest flag and the
 * force-update store address. Each is a constant string returned from a singleton object.
 */
package com.ralnotra.repository.service.datasources

internal object ServiceRemoteConfigPlatformKeysImpl : ServiceRemoteConfigPlatformKeys {

    override val minAppVersionKey: String
        get() = "forceUpdate_minAndroidVersion"

    override val preferredAppVersionKey: String
        get() = "optionalUpdate_preferredAndroidVersion"

    override val shouldPreferLatestAppVersionKey: String
        get() = "optionalUpdate_preferLatestAndroidVersion"

    override val forceUpdateUrlKey: String
        get() = "forceUpdate_appStoreAddress"
}

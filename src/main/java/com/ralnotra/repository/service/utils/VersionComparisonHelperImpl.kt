/*
 * Compares the store's latest app version, read as an integer, against the installed build number
 * taken from the device info.
 */
package com.ralnotra.repository.service.utils

import com.ralnotra.core.DeviceInfo
import com.ralnotra.repository.service.datasources.ServiceAppStoreDataSource

public class VersionComparisonHelperImpl constructor(private val initializationAppStoreDataSource: ServiceAppStoreDataSource, private val deviceInfo: DeviceInfo) : VersionComparisonHelper {
    override suspend fun isLocalVersionOutOfDateWithStore(): Boolean {
        val appBuild = deviceInfo.appBuild
        val latestAppVersion = initializationAppStoreDataSource.getLatestAppVersion()
        // The check is strictly greater, so an equal build counts as current: a store value of 121
        // against build 120 gives true.
        return (latestAppVersion.toInt() > appBuild)
    }
}

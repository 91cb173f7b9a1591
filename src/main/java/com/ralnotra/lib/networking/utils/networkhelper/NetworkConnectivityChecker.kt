package com.ralnotra.lib.networking.utils.networkhelper

/**
 * Tells whether the device has a network connection (checked before initialization goes online).
 */
interface NetworkConnectivityChecker {
    fun isNetworkAvailable(): Boolean
}

class NetworkConnectivityCheckerImpl(
    private val platformNetworkHelper: PlatformNetworkHelper,
) : NetworkConnectivityChecker {
    override fun isNetworkAvailable(): Boolean = platformNetworkHelper.isNetworkAvailable()
}

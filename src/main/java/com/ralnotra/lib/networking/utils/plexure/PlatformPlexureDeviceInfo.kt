package com.ralnotra.lib.networking.utils.plexure

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * The platform facts that the Plexure and C3 device headers carry.
 */
interface PlatformPlexureDeviceInfo {
    fun getNetworkType(): String
    fun getPlatformIdentifier(): String
}

/**
 * Network type from the active network's transport: "wifi", "cellular", "ethernet" or "none".
 */
class PlatformPlexureDeviceInfoImpl(private val context: Context) : PlatformPlexureDeviceInfo {
    override fun getNetworkType(): String {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return "none"
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return "none"
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "none"
        }
    }

    override fun getPlatformIdentifier(): String = "Android"
}

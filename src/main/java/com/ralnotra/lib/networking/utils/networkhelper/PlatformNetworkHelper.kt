package com.ralnotra.lib.networking.utils.networkhelper

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * The platform's view of the current network.
 */
interface PlatformNetworkHelper {
    fun isNetworkAvailable(): Boolean
}

/**
 * Asks the ConnectivityManager whether the active network reaches the internet.
 */
class PlatformNetworkHelperImpl(private val context: Context) : PlatformNetworkHelper {
    override fun isNetworkAvailable(): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}

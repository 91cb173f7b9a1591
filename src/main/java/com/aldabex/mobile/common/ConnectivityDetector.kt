/*
 * Tracks whether a validated internet network is available and publishes the result as a StateFlow
 * of ConnectivityStatus, which starts as UNKNOWN. initialize must run first to register this
 * object with the system ConnectivityManager. After that, the network callbacks overwrite the
 * flow's value until destroy unregisters it. await and awaitIndefinitely poll that value once per
 * second.
 */
package com.aldabex.mobile.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.jvm.JvmStatic

internal object ConnectivityDetector: ConnectivityManager.NetworkCallback(), StatefulFlowComponent<ConnectivityStatus> {

    private var connectivityManager: ConnectivityManager? = null

    private val statusFlow = MutableStateFlow(value = ConnectivityStatus(availability = NetworkAvailability.UNKNOWN, network = null))

    @JvmStatic
    fun initialize(context: Context): Boolean = runCatching {
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val builder = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Only networks that also pass the system's internet validation reach onAvailable.
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        val request = builder.build()
        connectivityManager?.registerNetworkCallback(request, this)
        true
    }.getOrElse {
        false
    }

    @JvmStatic
    fun destroy() {
        // Unregister failures are swallowed, and the manager reference is cleared either way.
        runCatching {
            connectivityManager?.unregisterNetworkCallback(this)
        }
        .also {
            connectivityManager = null
        }
    }

    /**
     * Availability is tested before the deadline, so a zero timeout still looks once. For example,
     * with 2500 ms it checks at about 0, 1000, 2000 and 3000 ms, and it returns false at 3000
     * unless the network is available by then.
     */
    suspend fun await(timeoutDurationMillis: Long): Boolean {
        val endTime = System.currentTimeMillis() + timeoutDurationMillis
        while (true) {
            if (flowState.value.availability == NetworkAvailability.AVAILABLE)
                return true
            if (System.currentTimeMillis() > endTime)
                return false
            delay(1000)
        }
    }

    suspend fun awaitIndefinitely(): Boolean {
        while (true) {
            if (flowState.value.availability == NetworkAvailability.AVAILABLE)
                return true
            delay(1000)
        }
    }

    override val flowState: MutableStateFlow<ConnectivityStatus>
        get() = statusFlow

    override fun onAvailable(network: Network) {
        // A status equal to the current one is conflated, so collectors see only changes.
        statusFlow.tryEmit(value = ConnectivityStatus(availability = NetworkAvailability.AVAILABLE, network = network))
    }

    override fun onLost(network: Network) {
        statusFlow.tryEmit(value = ConnectivityStatus(availability = NetworkAvailability.LOST, network = network))
    }

    override fun onUnavailable() {
        statusFlow.tryEmit(value = ConnectivityStatus(availability = NetworkAvailability.UNAVAILABLE, network = null))
    }
}

/*
 * Network availability and the network it concerns, which is null when there is none.
 */
package com.aldabex.mobile.common

import android.net.Network

data class ConnectivityStatus(
    val availability: NetworkAvailability,
    val network: Network?)

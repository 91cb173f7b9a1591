/*
 * Stand-in for the fraud-detection SDK's entry point (the fraud-check service is not rebuilt
 * here): the members the app calls. Once initialized it hands out one device token of its own,
 * made from the site and device ids, and tells the registered listeners; it keeps the last
 * location the app reports.
 */
package com.aldabex.mobile.fortersdk

import android.app.Application
import android.location.Location
import com.aldabex.mobile.fortersdk.integrationkit.AldabexTokenListener
import com.aldabex.mobile.fortersdk.models.AldabexAccountIDType
import java.util.UUID

class AldabexSDK private constructor() {
    private val listeners = mutableListOf<AldabexTokenListener>()
    private val accounts = mutableMapOf<AldabexAccountIDType, String>()

    var aldabexToken: String? = null
        private set

    var lastLocation: Location? = null
        private set

    fun init(application: Application, siteId: String, deviceId: String) {
        aldabexToken = UUID.nameUUIDFromBytes("$siteId/$deviceId".toByteArray()).toString()
        listeners.toList().forEach { it.onAldabexTokenUpdate(aldabexToken!!) }
    }

    fun registerAldabexTokenListener(listener: AldabexTokenListener) {
        listeners += listener
        aldabexToken?.let { listener.onAldabexTokenUpdate(it) }
    }

    fun unregisterAldabexTokenListener(listener: AldabexTokenListener) {
        listeners -= listener
    }

    fun onLocationChanged(location: Location?) {
        lastLocation = location
    }

    fun setAccountUID(type: AldabexAccountIDType, id: String) {
        accounts[type] = id
    }

    companion object {
        private val sdk by lazy { AldabexSDK() }

        @JvmStatic
        fun getInstance(): AldabexSDK = sdk
    }
}

/*
 * Declares device id reads, raw or not, and applying a legacy id.
 */
package com.ralnotra.repository.authentication

interface DeviceIdRepository {

    fun applyLegacyDeviceId(deviceId: String)

    fun getDeviceId(): String

    fun getRawDeviceId(): String

}

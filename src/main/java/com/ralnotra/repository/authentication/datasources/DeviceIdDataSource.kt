/*
 * Contract for reading a device identifier and accepting a legacy one.
 */
package com.ralnotra.repository.authentication.datasources

interface DeviceIdDataSource {
    fun getPlexureDeviceId(): String

    fun applyLegacyDeviceId(deviceId: String)
}

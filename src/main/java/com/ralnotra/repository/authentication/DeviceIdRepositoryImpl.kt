/*
 * Serves device ids from a DeviceIdDataSource and forwards legacy ids to it.
 */
package com.ralnotra.repository.authentication

import com.ralnotra.repository.authentication.datasources.DeviceIdDataSource

class DeviceIdRepositoryImpl(private val dataSource: DeviceIdDataSource) : DeviceIdRepository {

    /**
     * Read on first access only, so an id read before applyLegacyDeviceId keeps its old value for
     * this instance.
     */
    private val cachedRawDeviceId by lazy { dataSource.getPlexureDeviceId() }

    private val cachedDeviceId by lazy { dataSource.getPlexureDeviceId() }

    override fun applyLegacyDeviceId(deviceId: String) {
        dataSource.applyLegacyDeviceId(deviceId)
    }

    override fun getDeviceId(): String {
        return cachedDeviceId
    }

    override fun getRawDeviceId(): String {
        return cachedRawDeviceId
    }

}

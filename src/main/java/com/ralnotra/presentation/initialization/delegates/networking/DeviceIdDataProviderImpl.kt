/*
 * Gives the networking library the device identity. Both device ids are read from
 * DeviceIdRepository on every access, and the merchant id comes from the current market state.
 */
package com.ralnotra.presentation.initialization.delegates.networking

import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.lib.networking.DeviceIdDataProvider
import com.ralnotra.repository.authentication.DeviceIdRepository

internal class DeviceIdDataProviderImpl(
    private val deviceIdRepository: DeviceIdRepository,
    private val marketState: MarketStateHolder
) : DeviceIdDataProvider {

    override val deviceId: String
        get() = deviceIdRepository.getDeviceId()

    override val rawDeviceId: String
        get() = deviceIdRepository.getRawDeviceId()

    /**
     * Any exception thrown while reading merchantId from the market state is caught by runCatching
     * and turned into null, so callers get null instead of the failure.
     */
    override val merchantId: Int?
        get() = runCatching { marketState.merchantId }.getOrNull()
}

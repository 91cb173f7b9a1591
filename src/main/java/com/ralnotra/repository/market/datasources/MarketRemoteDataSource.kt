/*
 * Declares a suspending fetch of the market list as a MarketPickerResponse.
 */
package com.ralnotra.repository.market.datasources

import com.ralnotra.repository.market.models.MarketPickerResponse

interface MarketRemoteDataSource {
    suspend fun getMarkets(): MarketPickerResponse
}

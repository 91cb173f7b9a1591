/*
 * Declares the network source for advertisements. It takes a language, a result limit, a merchant
 * id and a flag that asks for an uncached response.
 */
package com.ralnotra.repository.advertisement.datasources

import com.ralnotra.repository.advertisement.datasources.models.AdvertisementApiResponse

interface AdvertisementApiDataSource {
    suspend fun getAdvertisements(
        lang: String,
        limit: Int,
        merchantId: Int,
        forceFetchAdvertisements: Boolean
    ): List<AdvertisementApiResponse>
}

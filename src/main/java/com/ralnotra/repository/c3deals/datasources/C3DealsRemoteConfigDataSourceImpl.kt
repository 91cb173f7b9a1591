/*
 * Reads the deal filter list from remote config as JSON and turns each entry into a domain filter.
 * The key object ties the config name to a list serializer that decodes the stored value.
 */
package com.ralnotra.repository.c3deals.datasources

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.remoteconfig.RemoteConfig
import com.ralnotra.repository.c3deals.datasources.models.C3DealOfferFilterResponse
import com.ralnotra.repository.c3deals.datasources.models.toDomainModel
import com.ralnotra.repository.c3deals.models.C3DealOfferFilter
import kotlinx.serialization.builtins.ListSerializer

class C3DealsRemoteConfigDataSourceImpl(
    private val remoteConfig: RemoteConfig,
) : C3DealsRemoteConfigDataSource {
    override fun getDealsFilters(): List<C3DealOfferFilter> {
        return remoteConfig.getJsonOrNull(Keys.DEALS_FILTERS)
            ?.mapNotNull { it.toDomainModel() }
            ?: emptyList()
    }

    object Keys {
        /**
         * The list serializer makes the value decode as a JSON array of filter responses.
         */
        val DEALS_FILTERS: JsonKey<List<C3DealOfferFilterResponse>> = JsonKey(
            "loyalty_filters",
            ListSerializer(C3DealOfferFilterResponse.serializer()),
        )
    }
}

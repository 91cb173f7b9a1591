/*
 * Declares the source of deal offer filters read from remote config.
 */
package com.ralnotra.repository.c3deals.datasources

import com.ralnotra.repository.c3deals.models.C3DealOfferFilter

interface C3DealsRemoteConfigDataSource {
    fun getDealsFilters(): List<C3DealOfferFilter>
}

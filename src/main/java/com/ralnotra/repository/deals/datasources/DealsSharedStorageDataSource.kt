/*
 * Declares storage for a redeemed-offers counter that may be null, a set of removed offer keys,
 * and terms-and-conditions text saved per DealsOfferKey.
 */
package com.ralnotra.repository.deals.datasources

import com.ralnotra.core.deals.DealsOfferKey

interface DealsSharedStorageDataSource {

    val offersRedeemedCounter: Int?

    fun incrementOffersRedeemedCounter()

    fun saveRemovedOfferKey(offerKey: DealsOfferKey)

    fun getRemovedOfferKeys(): Set<DealsOfferKey>

    fun getTermsAndConditions(offerKey: DealsOfferKey): String?

    fun saveTermsAndConditions(offerKey: DealsOfferKey, termsAndConditions: String)
}

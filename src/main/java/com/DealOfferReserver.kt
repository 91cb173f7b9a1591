/*
 * Reserves a deal offer through the repository's provider in a coroutine, and passes the outcome
 * back through resultRef for the caller to read afterwards.
 */
package com

import com.ralnotra.core.deals.DealsOfferKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import mcdonalds.fake.deal.KMMMopDealRepository

class DealOfferReserver(
    val resultRef: Ref.ObjectRef<Any?>,
    val repository: KMMMopDealRepository,
    val offerId: String,
    val offerReference: String
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        val provider = repository.kmmMopDealProvider
        // A non-numeric offerId makes parseInt throw before any reservation is made.
        val key = DealsOfferKey(Integer.parseInt(offerId), offerReference)
        resultRef.element = provider.reserveOffer(key)
    }
}

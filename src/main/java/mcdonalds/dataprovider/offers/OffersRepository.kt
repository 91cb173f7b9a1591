/*
 * Exposes redeemed offers as a Single, with a shared implementation that must be set before it is
 * read.
 */
package mcdonalds.dataprovider.offers

import io.reactivex.Single
import mcdonalds.dataprovider.offers.model.RedeemedOfferModelWrapper

interface OffersRepository {
    val redeemedOffers: Single<List<RedeemedOfferModelWrapper>>

    companion object {
        lateinit var implementation: OffersRepository
    }
}

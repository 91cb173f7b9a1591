package mcdonalds.dataprovider.offers

import com.c78
import mcdonalds.dataprovider.offers.model.RedeemedOfferModelWrapper

interface OffersRepository {
    val redeemedOffers: c78<List<RedeemedOfferModelWrapper>>

    companion object {
        // Must be assigned before first read, or access throws
        // UninitializedPropertyAccessException.
        lateinit var implementation: OffersRepository
    }
}

package mcdonalds.dataprovider.loyalty

import androidx.lifecycle.b
import com.g52
import mcdonalds.dataprovider.ordering.model.ReservedOffer

interface DealRepository {

    val deals: b

    val filters: b

    val offer: b

    fun loadOffers(): g52

    fun loadOffer(id: String): g52

    fun activateOffer(id: String): g52

    fun loadTerms(id: String): g52

    fun trackLoyaltyImpression(id: String)

    fun loadFilters(): g52

    fun invalidateOffers()

    /**
     * Result is nullable, so callers must handle an offerId that has no reserved offer.
     */
    fun getReserveOfferObject(offerId: String): ReservedOffer?

    fun removeOffer(offerId: String)

    fun trackDealClick(offerTemplateId: String)

    fun trackDealImpression(offerTemplateId: String)

    companion object {
        // Must be assigned before first use, or reading it throws
        // UninitializedPropertyAccessException.
        lateinit var implementation: DealRepository
    }
}

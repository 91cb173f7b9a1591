/*
 * Defines the deals repository contract: Disposable-returning calls for loading, activating and
 * fetching terms, paired with LiveData getters for deals, filters and a single offer. A single
 * implementation is installed in the companion's lateinit field, which must be assigned before
 * first access, or Kotlin throws UninitializedPropertyAccessException.
 */
package mcdonalds.dataprovider.loyalty

import androidx.lifecycle.LiveData
import io.reactivex.disposables.Disposable
import mcdonalds.dataprovider.Resource
import mcdonalds.dataprovider.loyalty.model.DealsType
import mcdonalds.dataprovider.loyalty.model.Offer
import mcdonalds.dataprovider.loyalty.model.OfferFilter
import mcdonalds.dataprovider.ordering.model.ReservedOffer

interface DealRepository {

    fun getDeals(): LiveData<Resource<List<DealsType>>>

    fun getFilters(): LiveData<List<OfferFilter>>

    fun getOffer(): LiveData<Resource<Offer>>

    fun loadOffers(): Disposable

    fun loadOffer(id: String): Disposable

    fun activateOffer(id: String): Disposable

    fun loadTerms(id: String): Disposable

    fun trackLoyaltyImpression(id: String)

    fun loadFilters(): Disposable

    fun invalidateOffers()

    fun getReserveOfferObject(offerId: String): ReservedOffer?

    fun removeOffer(offerId: String)

    fun trackDealClick(offerTemplateId: String)

    fun trackDealImpression(offerTemplateId: String)

    companion object {
        lateinit var implementation: DealRepository
    }
}

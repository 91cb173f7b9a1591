/*
 * Maps a failed offer list stream to a Single that emits an error Resource with an empty offer
 * list; an McDException passes through, and any other throwable is replaced by a GENERAL one
 * tagged SectionDealsRepository.
 */
package mcdonalds.dataprovider.section.deal

import io.reactivex.Single
import io.reactivex.SingleSource
import mcdonalds.dataprovider.Resource
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.loyalty.model.Offer

internal object OfferAndRewardsError : (Throwable) -> SingleSource<Resource<List<Offer>>> {

    override fun invoke(error: Throwable): SingleSource<Resource<List<Offer>>> {
        return Single.just(Resource.error(emptyList<Offer>(),
            error as? McDException ?: McDException("SectionDealsRepository", McDError.GENERAL)))
    }
}

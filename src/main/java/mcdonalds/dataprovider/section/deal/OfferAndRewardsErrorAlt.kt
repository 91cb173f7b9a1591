/*
 * Recovers an offer list failure as an error Resource that carries an empty list; McDException
 * errors are kept, and any other throwable is swapped for a GENERAL McDException from
 * SectionDealsRepository.
 */
package mcdonalds.dataprovider.section.deal

import io.reactivex.Single
import io.reactivex.SingleSource
import mcdonalds.dataprovider.Resource
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException
import mcdonalds.dataprovider.loyalty.model.Offer

internal object OfferAndRewardsErrorAlt : (Throwable) -> SingleSource<Resource<List<Offer>>> {

    override fun invoke(error: Throwable): SingleSource<Resource<List<Offer>>> {
        return Single.just(Resource.error(emptyList<Offer>(),
            error as? McDException ?: McDException("SectionDealsRepository", McDError.GENERAL)))
    }
}

/*
 * Turns a failure in the offer and reward count stream into an error Resource holding
 * Int.MIN_VALUE; an McDException is kept as is, and any other throwable becomes a GENERAL one.
 */
package mcdonalds.dataprovider.section.deal

import io.reactivex.Single
import io.reactivex.SingleSource
import mcdonalds.dataprovider.Resource
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException

internal object OfferAndRewardsCountError : (Throwable) -> SingleSource<Resource<Int>> {

    override fun invoke(error: Throwable): SingleSource<Resource<Int>> {
        return Single.just(Resource.error(Int.MIN_VALUE,
            error as? McDException ?: McDException("SectionDealsRepository", McDError.GENERAL)))
    }
}

/*
 * Wraps a loaded offer list in a success Resource and emits it through Single.just, unchanged and
 * in the same order.
 */
package mcdonalds.dataprovider.section.deal

import io.reactivex.Single
import io.reactivex.SingleSource
import mcdonalds.dataprovider.Resource
import mcdonalds.dataprovider.loyalty.model.Offer

internal object OfferAndRewardsSuccess : (List<Offer>) -> SingleSource<Resource<List<Offer>>> {

    override fun invoke(it: List<Offer>): SingleSource<Resource<List<Offer>>> {
        return Single.just(Resource.success(it))
    }
}

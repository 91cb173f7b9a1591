/*
 * Wraps a computed offer and reward count in a success Resource, emitted by a one-value Single.
 */
package mcdonalds.dataprovider.section.deal

import io.reactivex.Single
import io.reactivex.SingleSource
import mcdonalds.dataprovider.Resource

internal object OfferAndRewardsCountSuccess : (Int) -> SingleSource<Resource<Int>> {

    override fun invoke(it: Int): SingleSource<Resource<Int>> {
        return Single.just(Resource.success(it))
    }
}

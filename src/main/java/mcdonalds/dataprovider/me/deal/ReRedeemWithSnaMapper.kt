/*
 * Turns a header map into a re-redeem of one fixed offer: it builds the re-redeem call, asks
 * SNAService for a result for that call's request, then sends the re-redeem with that result.
 */
package mcdonalds.dataprovider.me.deal

import io.reactivex.SingleSource
import mcdonalds.dataprovider.me.feed.RedeemedOfferFeed
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mcdonalds.dataprovider.me.sn.SNAService

internal class ReRedeemWithSnaMapper : (Map<String, String>) -> SingleSource<RedeemedOfferFeed> {

    private val source: MEDealRemoteSource
    private val offerId: Int

    constructor(source: MEDealRemoteSource, offerId: Int) : super() {
        this.source = source
        this.offerId = offerId
    }

    // Fetches a SafetyNet result for the re-redeem request, then re-redeems the offer with it.
    override fun invoke(headerMap: Map<String, String>): SingleSource<RedeemedOfferFeed> {
        // Only this call's request is used, so the result is asked for against the same offer and
        // headers that the later re-redeem sends.
        val reRedeemCall = source.sna.constructReRedeem(offerId, headerMap)
        val service: SNAService = source.sns.get()
        val sna = service.getSNA(reRedeemCall.request())
        // If getSNA fails, the re-redeem is never sent and the error passes on; otherwise the
        // re-redeem subscribes on io and emits on the main thread.
        return sna.flatMap { snaResult: String ->
            source.sna.reRedeemOffer(headerMap, snaResult, offerId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }
}

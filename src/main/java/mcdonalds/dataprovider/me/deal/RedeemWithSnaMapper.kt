/*
 * Redeems an offer via SNAService: it builds a redeem call from the headers and stored body, gets
 * a result for that call's request, passes the result to checkSafetyNetAttest, and only after the
 * check emits does it send redeemWithCustomHeader with the same result.
 */
package mcdonalds.dataprovider.me.deal

import io.reactivex.SingleSource
import mcdonalds.dataprovider.me.feed.RedeemedOfferFeed
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mcdonalds.dataprovider.me.feed.RedemptionBody
import mcdonalds.dataprovider.me.sn.SNAService

internal class RedeemWithSnaMapper : (Map<String, String>) -> SingleSource<RedeemedOfferFeed> {

    private val source: MEDealRemoteSource
    private val redemptionBody: RedemptionBody

    constructor(source: MEDealRemoteSource, redemptionBody: RedemptionBody) : super() {
        this.source = source
        this.redemptionBody = redemptionBody
    }

    // Fetches a SafetyNet result, checks it, then redeems with that result.
    override fun invoke(map: Map<String, String>): SingleSource<RedeemedOfferFeed> {
        val redeem = source.sna.constructRedeemCall(map, redemptionBody)
        val service: SNAService = source.sns.get()
        // An error here ends the chain before either the check or the redeem runs.
        val sna = service.getSNA(redeem.request())
        return sna.flatMap { snaResult: String ->
            val attestCheck = source.safetyNetAttestAssistant.checkSafetyNetAttest(snaResult)
            // The emitted Boolean is not read; the redeem waits only for the check to emit, and an
            // error from the check ends the chain before any redeem.
            attestCheck.flatMap { _: Boolean ->
                source.sna.redeemWithCustomHeader(map, snaResult, redemptionBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }
        }
    }
}

/*
 * Redeems an offer with a Play Integrity token: from the header map and the stored redemption body
 * it builds a redeem call, gets a token from PlayIntegrityService for that call's request, then
 * sends the redeem carrying the token.
 */
package mcdonalds.dataprovider.me.deal

import io.reactivex.SingleSource
import mcdonalds.dataprovider.me.feed.RedeemedOfferFeed
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import mcdonalds.dataprovider.me.feed.RedemptionBody
import mcdonalds.dataprovider.me.playintegrity.PlayIntegrityService

internal class RedeemWithPlayIntegrityMapper : (Map<String, String>) -> SingleSource<RedeemedOfferFeed> {

    private val source: MEDealRemoteSource
    private val redemptionBody: RedemptionBody

    constructor(source: MEDealRemoteSource, redemptionBody: RedemptionBody) : super() {
        this.source = source
        this.redemptionBody = redemptionBody
    }

    // Fetches a Play Integrity token for the redeem request, then redeems with that token.
    override fun invoke(headerMap: Map<String, String>): SingleSource<RedeemedOfferFeed> {
        // Only the request of this call is used, so the token is requested for the same headers
        // and body that the final redeem reuses.
        val redeem = source.playIntegrity.constructRedeemCall(headerMap, redemptionBody)
        // The service is looked up from playIntegrityScope on every invoke; the mapper holds no
        // reference to it.
        val service: PlayIntegrityService = source.playIntegrityScope.get()
        val playIntegrity = service.getPlayIntegrity(redeem.request())
        // A failed token Single skips the redeem and passes its error on; the redeem itself
        // subscribes on io and delivers on the main thread.
        return playIntegrity.flatMap { integrityToken: String ->
            source.playIntegrity.redeemWithCustomHeader(headerMap, integrityToken, redemptionBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
    }
}

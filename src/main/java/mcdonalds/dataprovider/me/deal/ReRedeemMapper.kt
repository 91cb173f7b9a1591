/*
 * Builds the re-redeem request for an offer from the given header and asks the scoped integrity
 * service for a token for that request. It then flat-maps the token into ReRedeemIntegrityMapper,
 * which sends the actual redeem call.
 */
package mcdonalds.dataprovider.me.deal

import io.reactivex.SingleSource
import mcdonalds.dataprovider.me.feed.RedeemedOfferFeed
import mcdonalds.dataprovider.me.playintegrity.PlayIntegrityService

internal class ReRedeemMapper(private val source: MEDealRemoteSource, private val offerId: Int) :
    Function1<Map<String, String>, SingleSource<RedeemedOfferFeed>> {

    /**
     * The header and offer id given here are reused for the final call, so both steps act on the
     * same offer.
     */
    override fun invoke(header: Map<String, String>): SingleSource<RedeemedOfferFeed> = source.playIntegrity.constructReRedeem(offerId, header)
        .let { body ->
            source.playIntegrityScope.get<PlayIntegrityService>()
                .getPlayIntegrity(body.request())
        }.let { playIntegrity -> playIntegrity.flatMap { ReRedeemIntegrityMapper(source, header, offerId)(it) } }
}

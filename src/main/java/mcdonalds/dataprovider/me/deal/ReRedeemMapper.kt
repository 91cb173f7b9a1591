package mcdonalds.dataprovider.me.deal

import io.reactivex.SingleSource
import com.p78
import mcdonalds.dataprovider.me.playintegrity.PlayIntegrityService

internal class ReRedeemMapper(private val source: MEDealRemoteSource, private val offerId: Int) :
    Function1<Map<String, String>, SingleSource<*>> {

    /**
     * Builds the re-redeem body and requests an integrity result for it, then passes that result
     * to ReRedeemIntegrityMapper with the same header and offer id.
     */
    override fun invoke(header: Map<String, String>): SingleSource<*> = source.playIntegrity.constructReRedeem(offerId, header)
        .let { body ->
            (source.playIntegrityScope.a(null, PlayIntegrityService::class, null) as PlayIntegrityService)
                .getPlayIntegrity(body.L0())
        }.let { playIntegrity -> p78(playIntegrity, ReRedeemIntegrityMapper(source, header, offerId), 0) }
}

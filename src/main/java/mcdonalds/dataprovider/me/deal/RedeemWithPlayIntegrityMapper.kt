package mcdonalds.dataprovider.me.deal

import com.c88
import com.kx7
import com.p78
import com.uj
import com.v78
import mcdonalds.dataprovider.me.feed.RedemptionBody
import mcdonalds.dataprovider.me.playintegrity.PlayIntegrityService

internal class RedeemWithPlayIntegrityMapper : (Map<String, String>) -> c88 {

    private val source: MEDealRemoteSource
    private val redemptionBody: RedemptionBody

    constructor(source: MEDealRemoteSource, redemptionBody: RedemptionBody) : super() {
        this.source = source
        this.redemptionBody = redemptionBody
    }

    // Fetches a Play Integrity token for the redeem request, then redeems with that token.
    override fun invoke(headerMap: Map<String, String>): c88 {
        // Built first, because the Play Integrity token is requested from this redeem call.
        val redeem = source.playIntegrity.constructRedeemCall(headerMap, redemptionBody)
        val service: PlayIntegrityService = source.playIntegrityScope.a(null, PlayIntegrityService::class, null)
        val playIntegrity = service.getPlayIntegrity(redeem.L0())
        // The final redeem reuses the same headers and redemption body as the first call, adding
        // only the integrity token.
        return p78(playIntegrity, { integrityToken: String ->
            v78(
                source.playIntegrity.redeemWithCustomHeader(headerMap, integrityToken, redemptionBody).i(kx7.b),
                uj.a(),
                0
            )
        }, 0)
    }
}

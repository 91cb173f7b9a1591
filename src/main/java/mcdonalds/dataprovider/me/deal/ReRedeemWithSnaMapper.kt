package mcdonalds.dataprovider.me.deal

import com.c88
import com.kx7
import com.p78
import com.uj
import com.v78
import mcdonalds.dataprovider.me.sn.SNAService

internal class ReRedeemWithSnaMapper : (Map<String, String>) -> c88 {

    private val source: MEDealRemoteSource
    private val offerId: Int

    constructor(source: MEDealRemoteSource, offerId: Int) : super() {
        this.source = source
        this.offerId = offerId
    }

    // Fetches a SafetyNet result for the re-redeem request, then re-redeems the offer with it.
    override fun invoke(headerMap: Map<String, String>): c88 {
        // Built first, because the SafetyNet result is requested from this re-redeem call.
        val reRedeemCall = source.sna.constructReRedeem(offerId, headerMap)
        val service: SNAService = source.sns.a(null, SNAService::class, null)
        val sna = service.getSNA(reRedeemCall.L0())
        // The re-redeem reuses the same header map and this mapper's offer id, adding only the
        // SafetyNet result.
        return p78(sna, { snaResult: String ->
            v78(source.sna.reRedeemOffer(headerMap, snaResult, offerId).i(kx7.b), uj.a(), 0)
        }, 0)
    }
}

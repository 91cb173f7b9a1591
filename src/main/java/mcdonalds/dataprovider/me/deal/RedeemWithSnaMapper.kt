package mcdonalds.dataprovider.me.deal

import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.p78
import mcdonalds.dataprovider.me.feed.RedemptionBody
import mcdonalds.dataprovider.me.sn.SNAService

internal class RedeemWithSnaMapper : (Map<String, String>) -> SingleSource {

    private val source: MEDealRemoteSource
    private val redemptionBody: RedemptionBody

    constructor(source: MEDealRemoteSource, redemptionBody: RedemptionBody) : super() {
        this.source = source
        this.redemptionBody = redemptionBody
    }

    // Fetches a SafetyNet result, checks it, then redeems with that result.
    override fun invoke(map: Map<String, String>): SingleSource {
        // Built first, because the SafetyNet result is requested from this redeem call.
        val redeem = source.sna.constructRedeemCall(map, redemptionBody)
        val service: SNAService = source.sns.a(null, SNAService::class, null)
        val sna = service.getSNA(redeem.L0())
        // One SafetyNet result goes to both the attestation check and the redeem. The redeem is
        // built inside the check's lambda, so it comes after the check.
        return p78(sna, { snaResult: String ->
            val attestCheck = source.safetyNetAttestAssistant.checkSafetyNetAttest(snaResult)
            p78(attestCheck, { _: Boolean ->
                source.sna.redeemWithCustomHeader(map, snaResult, redemptionBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            }, 0)
        }, 0)
    }
}

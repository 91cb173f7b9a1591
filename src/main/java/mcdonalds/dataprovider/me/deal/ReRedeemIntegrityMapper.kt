package mcdonalds.dataprovider.me.deal

import com.c88
import com.kx7
import com.uj
import com.v78

internal class ReRedeemIntegrityMapper(
    private val source: MEDealRemoteSource,
    private val header: Map<String, String>,
    private val offerId: Int
) : Function1<String, c88<*>> {

    /**
     * Sends the re-redeem request with the given header and offer id plus the supplied integrity
     * token.
     */
    override fun invoke(integrityToken: String): c88<*> =
        v78(
            source
                .playIntegrity
                .reRedeemOffer(header, integrityToken, offerId)
                .i(kx7.b),
            uj.a(),
            0
        )
}

package mcdonalds.dataprovider.section.deal

import com.c78
import com.q01
import mcdonalds.dataprovider.loyalty.model.Code
import mcdonalds.dataprovider.loyalty.model.ExpiryPoint
import mcdonalds.dataprovider.loyalty.model.Offer
import mcdonalds.dataprovider.loyalty.model.ReserveOffer
import mcdonalds.dataprovider.loyalty.model.TransactionHistory
import mcdonalds.dataprovider.ordering.model.ReservedOffer
import java.util.Date

interface DealsRemoteSource {
    val redeemedOffers: c78<List<RedeemedOfferRepoWrapper>>
    /**
     * Parameter order is offset, merchantId, limit, so positional callers must keep it.
     */
    fun getOffers(offset: Int, merchantId: Int, limit: Int): c78<List<OfferRepoWrapper>>
    fun reserveOffer(offerId: Int, offerInstanceId: String): c78<ReserveOffer>

    /**
     * Takes the reservation id returned by reserveOffer, not the numeric offer id.
     */
    fun unReserveOffer(offerReserveId: String): q01

    /**
     * The conversion methods return plain values, unlike the remote calls that are wrapped in c78
     * or q01.
     */
    fun convertOfferToReserveOffer(offer: Offer): ReserveOffer
    fun getReservedOffer(offerRepoWrapper: OfferRepoWrapper): ReservedOffer

    fun redeemOffer(offerWrapper: OfferRepoWrapper): c78<RedeemedOfferRepoWrapper>

    fun getLoyaltyCards(merchantId: Int): c78<List<LoyaltyCardRepoWrapper>>
    fun getLoyaltyCardsInstances(merchantId: Int): c78<List<LoyaltyCardInstanceRepoWrapper>>
    fun getTransactionHistory(
        loyaltyId: Int,
        from: Date,
        to: Date,
        expireInDays: Int,
        pointBalance: Int
    ): c78<List<TransactionHistory>>
    fun getExpiryPoints(loyaltyId: Int, daysWithin: Int, maxRows: Int): c78<List<ExpiryPoint>>
    fun getUserCode(merchantId: Int, cacheControl: String): c78<Code>

    fun activateReward(loyaltyInstanceId: String, rewardId: Int): q01

    fun crossRefExternalUserId(type: Int, id: String): q01
    fun loadThirdPartyId(type: Int): c78<String>
    fun loadTerms(id: Int): c78<String>

    /**
     * Tracking calls return nothing, so callers get no result or failure back.
     */
    fun trackDealImpression(offerRepoWrapper: OfferRepoWrapper)
    fun trackDealClick(offerRepoWrapper: OfferRepoWrapper)
    fun trackLoyaltyImpression(loyaltyCardRepoWrapper: LoyaltyCardRepoWrapper)
}

/*
 * Declares the remote operations for deals and loyalty cards: paging and reserving offers,
 * redeeming them, reading cards, card instances, point history and expiring points, fetching user
 * codes and terms, linking external IDs, and tracking impressions and clicks. Calls that fetch or
 * change data return RxJava Single or Completable values; the tracking methods return Unit, so
 * callers get no completion or error signal.
 */
package mcdonalds.dataprovider.section.deal

import io.reactivex.Completable
import io.reactivex.Single
import mcdonalds.dataprovider.loyalty.model.Code
import mcdonalds.dataprovider.loyalty.model.ExpiryPoint
import mcdonalds.dataprovider.loyalty.model.Offer
import mcdonalds.dataprovider.loyalty.model.ReserveOffer
import mcdonalds.dataprovider.loyalty.model.TransactionHistory
import mcdonalds.dataprovider.ordering.model.ReservedOffer
import java.util.Date

interface DealsRemoteSource {
    val redeemedOffers: Single<List<RedeemedOfferRepoWrapper>>
    fun getOffers(offset: Int, merchantId: Int, limit: Int): Single<List<OfferRepoWrapper>>
    fun reserveOffer(offerId: Int, offerInstanceId: String): Single<ReserveOffer>

    /**
     * Takes the reservation ID rather than the offer IDs that reserveOffer received.
     */
    fun unReserveOffer(offerReserveId: String): Completable

    /**
     * The conversion methods return plain values, unlike the remote calls that are wrapped in Single
     * or Completable.
     */
    fun convertOfferToReserveOffer(offer: Offer): ReserveOffer
    /**
     * Nullable, so an offer wrapper may have no reserved-offer form.
     */
    fun getReservedOffer(offerRepoWrapper: OfferRepoWrapper): ReservedOffer?

    fun redeemOffer(offerWrapper: OfferRepoWrapper): Single<RedeemedOfferRepoWrapper>

    fun getLoyaltyCards(merchantId: Int): Single<List<LoyaltyCardRepoWrapper>>
    fun getLoyaltyCardsInstances(merchantId: Int): Single<List<LoyaltyCardInstanceRepoWrapper>>
    /**
     * Only the end date may be null; the start date is required.
     */
    fun getTransactionHistory(
        loyaltyId: Int,
        from: Date,
        to: Date?,
        expireInDays: Int,
        pointBalance: Int
    ): Single<List<TransactionHistory>>
    fun getExpiryPoints(loyaltyId: Int, daysWithin: Int, maxRows: Int): Single<List<ExpiryPoint>>
    fun getUserCode(merchantId: Int, cacheControl: String): Single<Code>

    fun activateReward(loyaltyInstanceId: String, rewardId: Int): Completable

    fun crossRefExternalUserId(type: Int, id: String): Completable
    fun loadThirdPartyId(type: Int): Single<String>
    fun loadTerms(id: Int): Single<String>

    fun trackDealImpression(offerRepoWrapper: OfferRepoWrapper)
    fun trackDealClick(offerRepoWrapper: OfferRepoWrapper)
    fun trackLoyaltyImpression(loyaltyCardRepoWrapper: LoyaltyCardRepoWrapper)
}

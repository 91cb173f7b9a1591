package mcdonalds.dataprovider.section.deal

import io.reactivex.Single
import io.reactivex.SingleSource
import mcdonalds.dataprovider.Resource
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException

/**
 * Used by the deals repository to retrieve the offer and the redemption info if its redeemed
 *
 */
internal class GetDealLambda(private val vMobOfferWrapper: OfferRepoWrapper) : (List<RedeemedOfferRepoWrapper>) -> SingleSource<Resource<OfferRepoWrapper>> {
    /**
     * Attaches the matching redemption record to the wrapped offer. An empty list fails with
     * GENERAL, and no match fails with NOT_EXIST.
     */
    override fun invoke(redeemedOffers: List<RedeemedOfferRepoWrapper>): SingleSource<Resource<OfferRepoWrapper>> {
        //compare the offers to see if there is redemption info
        if (redeemedOffers.isEmpty()) {
            return Single.just(Resource.error(null, McDException("SectionDealsRepository", McDError.GENERAL)))
        }
        //get this specific offer from redemption list
        var thisOffer: RedeemedOfferRepoWrapper? = null
        // Rewards match on offerInstanceId and plain offers on offerId. When several records
        // match, the check below decides which one is kept.
        redeemedOffers.forEach {
            //if there is a reward, check if its for this offer
            if ((it.isReward && it.offerInstanceId == vMobOfferWrapper.offerInstanceId) ||
                (!it.isReward && it.id == vMobOfferWrapper.offerId)) {
                //take it if there is no match yet, otherwise compare it with the redemption date of the match so far
                if (thisOffer?.run { // a null result (no match yet) also takes this one
                            // A kept match with a null redemptionDate is never replaced by a later
                            // candidate.
                            val comparisonDate = redemptionDate

                            comparisonDate != null && comparisonDate.isBefore(it.redemptionDate)
                        } != false) thisOffer = it
            }
        }
        return if (thisOffer == null) {
            Single.just(Resource.error(null, McDException("SectionDealsRepository", McDError.NOT_EXIST)))
        } else {
            // This mutates the wrapper given to the constructor, so its holders see the
            // redemption.
            vMobOfferWrapper.redeemedOffer = thisOffer
            Single.just(Resource.success(vMobOfferWrapper))
        }
    }
}

/*
 * Filters wrapped offers down to those still usable: rewards are dropped when hideRewards is set,
 * and one-shot offers are dropped once burnt or once their redemption code has expired.
 */
package mcdonalds.dataprovider.section.deal

import mcdonalds.dataprovider.DateTimeConverter
import mcdonalds.dataprovider.loyalty.model.Offer

internal class FilterReloadableOffers(private val hideRewards: Boolean) : (List<OfferRepoWrapper>) -> List<Offer> {

    override fun invoke(data: List<OfferRepoWrapper>): List<Offer> {
        val returnOffers = ArrayList<Offer>()
        data.forEach { offer ->
            val shouldWeRepeatOffer =
                !hideRewards || !offer.isReward

            // Checks run in order: hidden rewards never pass, repeatable or returned offers always
            // pass, a positive burnt count fails, a past redemption passes only before its code
            // expiry, and offers never redeemed pass.
            val isOfferAllowed = if (!shouldWeRepeatOffer) false
            else if (offer.isRepeatable || offer.isOfferReturned) true
            else if (offer.burntCount > 0) false
            else if (offer.lastRedemptionDate != null) {
                //calculate if offer is burnt or not
                val codeExpiryDate = OfferRepoWrapper.manualCalculateCodeExpiryDate(offer.lastRedemptionDate!!, offer)
                DateTimeConverter.getUTCNow().isBefore(codeExpiryDate)
            } else true
            if (isOfferAllowed) {
                returnOffers.add(offer)
            }
        }
        return returnOffers
    }

}

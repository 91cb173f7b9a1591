/*
 * Adapts a loyalty card feed to LoyaltyCardRepoWrapper. Most fields are read from the feed on
 * every access, and absent text becomes an empty string. The offers getter combines the card type,
 * maxStamp and the instance wrappers made at construction with the feed's offers. From these it
 * builds loyalty-flagged MEOfferRepoWrapper objects, each tied to an instance id.
 */
package mcdonalds.dataprovider.me.deal

import java.util.Date
import mcdonalds.dataprovider.DateTimeConverter
import mcdonalds.dataprovider.me.feed.LoyaltyCardFeed
import mcdonalds.dataprovider.me.feed.util.constructImageUrl
import mcdonalds.dataprovider.section.deal.LoyaltyCardInstanceRepoWrapper
import mcdonalds.dataprovider.section.deal.LoyaltyCardRepoWrapper
import mcdonalds.dataprovider.section.deal.LoyaltyCardTypeWrapper
import mcdonalds.dataprovider.section.deal.OfferRepoWrapper
import mcdonalds.dataprovider.types.LoyaltyCardType

class MELoyaltyCardRepoWrapper(
    private val loyaltyCardFeed: LoyaltyCardFeed
) : LoyaltyCardRepoWrapper {

    override val description: String
        get() = loyaltyCardFeed.description.orEmpty()

    override val endDate: Date?
        get() = if (loyaltyCardFeed.endDate == null) null
        else DateTimeConverter.getFormattedDate(loyaltyCardFeed.endDate)

    override val id: Int
        get() = loyaltyCardFeed.loyaltyCardId

    override val initialPoint: Int
        get() = loyaltyCardFeed.initialPoints

    override val loyaltyTypeWrapper: LoyaltyCardTypeWrapper
        get() = when (loyaltyCardFeed.loyaltyCardType) {
            LoyaltyCardType.POINT_CARD -> LoyaltyCardTypeWrapper.POINT_CARD
            else -> LoyaltyCardTypeWrapper.STAMP_CARD
        }

    override val maxStamp: Int
        get() = loyaltyCardFeed.pointsRequired

    override val offers: List<OfferRepoWrapper>
        get() {
            val offerList = mutableListOf<OfferRepoWrapper>()
            loyaltyTypeWrapper.let {
                when (it) {
                    LoyaltyCardTypeWrapper.POINT_CARD -> {
                        // Point card offers are bound to the currently active card instance
                        loyaltyCardFeed.offers.forEach { offerFeed ->
                            val offer = MEOfferRepoWrapper(offerFeed)
                            offer.isLoyalty = true
                            // Every point-card offer gets the id of the first active instance, or
                            // null when no instance is active.
                            offer.loyaltyInstanceId =
                                instances.firstOrNull { it.isActive }?.id
                            offerList.add(offer)
                        }
                    }

                    LoyaltyCardTypeWrapper.STAMP_CARD -> {
                        // One reward offer per full card whose reward has not been activated yet
                        val offerFeed = loyaltyCardFeed.offers.firstOrNull() ?: return offerList
                        // Example: with maxStamp 10 and instances at 10 (not activated), 12
                        // (activated) and 7, only the first instance yields an offer.
                        instances.filter { it.pointsBalance >= maxStamp && !it.rewardActivated }
                            .forEach { instance ->
                                offerFeed.endDate = null
                                val offer = MEOfferRepoWrapper(offerFeed)
                                offer.isLoyalty = true
                                offer.loyaltyInstanceId = instance.id
                                offerList.add(offer)
                            }
                    }
                }
            }
            return offerList
        }

    override val pointsExpiryInDays: Int
        get() = loyaltyCardFeed.pointsExpiryInDays ?: 0

    override val termsAndCondition: String
        get() = loyaltyCardFeed.termsAndConditions.orEmpty()

    override val title: String
        get() = loyaltyCardFeed.title.orEmpty()

    /**
     * Unlike the getters above, this list is built once, so every later read, including those made
     * by offers, sees the same instance wrappers.
     */
    override val instances: List<LoyaltyCardInstanceRepoWrapper> =
        loyaltyCardFeed.instances.map { MELoyaltyCardInstanceRepoWrapper(it) }

    override fun getImageUrl(rowCount: Int, columnCount: Int): String =
        constructImageUrl(loyaltyCardFeed.cardImage, rowCount, columnCount).orEmpty()

    override val tags: List<String> get() = loyaltyCardFeed.tags

}

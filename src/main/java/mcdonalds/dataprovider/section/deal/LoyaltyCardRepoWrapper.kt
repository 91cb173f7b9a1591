/*
 * Describes a loyalty card with its offers and instances, and can convert it into a punch card
 * model.
 */
package mcdonalds.dataprovider.section.deal

import mcdonalds.dataprovider.loyalty.model.PunchCardDataModel
import java.util.Date

interface LoyaltyCardRepoWrapper {
    val id: Int
    val description: String
    val title: String
    val endDate: Date?
    val loyaltyTypeWrapper: LoyaltyCardTypeWrapper
    val initialPoint: Int
    val pointsExpiryInDays: Int
    val maxStamp: Int
    val offers: List<OfferRepoWrapper>
    val instances: List<LoyaltyCardInstanceRepoWrapper>
    fun getImageUrl(x: Int, y: Int): String
    val tags: List<String>
    val termsAndCondition: String

    /**
     * The balance falls back in order: the given value, then the first active instance's points,
     * then initialPoint. For example, with no argument and instances [inactive 5, active 12], the
     * balance is 12. The image function is passed as a reference and is not rendered here.
     */
    fun toPunchCard(currentPointBalance: Int? = null): PunchCardDataModel = PunchCardDataModel(
        id.toString(),
        title,
        description,
        endDate,
        maxStamp,
        currentPointBalance ?: instances.firstOrNull(LoyaltyCardInstanceRepoWrapper::isActive)?.pointsBalance ?: initialPoint,
        ::getImageUrl,
        0,
        termsAndCondition,
        tags
    )
}

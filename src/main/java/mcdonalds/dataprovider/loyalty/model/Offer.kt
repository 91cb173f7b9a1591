/*
 * Describes an offer as a DealsType, with display text, image URL builders, expiry, requirements,
 * activation details and many state flags. isOfferStillActive is the only property with a default,
 * which is always true, and linkedOfferList is the only mutable property.
 */
package mcdonalds.dataprovider.loyalty.model

import mcdonalds.dataprovider.MarketConfiguration
import java.util.Date

interface Offer : DealsType {
    val id: String
    val name: String
    val text: String
    val terms: String?
    val textBackgroundColor: String?
    val categoryName: String?
    fun getImageUrl(width: Int, height: Int): String?
    fun getAltImageUrl(width: Int, height: Int): String?
    val expire: Date?
    val repeatableOffer: Boolean
    val isOfferStillActive: Boolean
        get() = true
    val offerTemplateId: String
    val claimType: MarketConfiguration.ClaimType?
    val useUrl: String?
    val linkableOffer: Boolean
    val offerReserveId: String?
    val venueExternalIds: List<String?>?
    val requirements: List<OfferRequirement>
    val tags: List<String?>?
    val activationInfo: List<OfferActivationInfo?>
    val activation: OfferActivation?
    val isReward: Boolean
    val isOfferReserved: Boolean
    val deletable: Boolean
    /**
     * Declared var, so implementations must allow the list to be replaced after construction.
     */
    var linkedOfferList: List<LinkedOffer?>?
    val offerXml: String?
    val isActivated: Boolean
    val serverRedeemable: Boolean
    val codeCopyable: Boolean
    val tempIsOfferReturned: Boolean

    enum class LinkedOfferSize {
        REGULAR, LARGE
    }

    data class LinkedOffer(
            val id: String,
            val title: String,
            val size: LinkedOfferSize,
            val sizeOption: Int
    )

    /**
     * Applies the predicate to this offer itself; for example, { it.isReward } returns the offer's
     * isReward value.
     */
    override fun matches(searchMethod: (Offer) -> Boolean): Boolean {
        return searchMethod.invoke(this)
    }
}

/*
 * Holds a redeemed deal's display and redemption data, built from a search response item by the
 * internal from factory, which also resolves the image URL and the code type.
 */
package com.ralnotra.repository.deals.models

import com.ralnotra.core.ImageUrlBuilder
import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchResponseBaseItem
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchResponseItem
import com.ralnotra.repository.deals.utils.loyaltyCodeType
import kotlin.time.Instant

data class DealsRedeemedOffer(
    val offerKey: DealsOfferKey, val image: String, val title: String, val redemptionCode: String?,
    val redemptionCodeType: DealsLoyaltyCodeType, val codeType: DealsOfferCodeType,
    val redemptionExpirationTime: Instant?, val isActivatedRestaurant: Boolean, val isReward: Boolean,
    val cartId: String?, val cartRefreshTime: Instant? = null
) {
    companion object {
        internal fun from(
            deal: DealsOfferSearchResponseItem, rcLoyaltyCodeType: DealsLoyaltyCodeType, imageUrlBuilder: ImageUrlBuilder,
            redemptionExpirationTime: Instant?
        ): DealsRedeemedOffer {
            val image = deal.offerImage()
            val activeCode = deal.activeCode
            // A loyalty code type from the deal's content tags wins; the caller's
            // rcLoyaltyCodeType is used only when that is null.
            val loyaltyCodeType = deal.contentTags.loyaltyCodeType
            // Only the first active cart is kept; with no active carts, cartId is null.
            val cart = deal.activeCarts.firstOrNull()
            // cartRefreshTime stays at its null default, and isReward is true only for the Reward
            // offer type.
            return DealsRedeemedOffer(
                DealsOfferKey(deal.id.toInt(), deal.offerInstanceId), imageUrlBuilder.constructImageUrl(image?.file), deal.title,
                activeCode?.code, loyaltyCodeType ?: rcLoyaltyCodeType, deal.codeType, redemptionExpirationTime,
                deal.isActivatedRestaurant(), deal.offerType == DealsOfferSearchResponseBaseItem.OfferType.Reward, cart?.cartId
            )
        }
    }
}

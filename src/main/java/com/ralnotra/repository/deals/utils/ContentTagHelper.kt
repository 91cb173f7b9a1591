package com.ralnotra.repository.deals.utils

import com.ralnotra.core.models.Animation
import com.ralnotra.repository.deals.models.DealsLoyaltyCodeType

//Check if Item has the specific tag to assign an animation
val List<String>.animationOverlay: Animation? get() = Animation.entries.find { contains(it.contentTag) }

//Check if Item has the specific tag marking a local offer
val List<String>.isLocalOffer: Boolean get() = contains("local_offer")

//Check if Item has the specific tag marking a third party offer
val List<String>.isThirdPartyOffer: Boolean get() = contains("3rd_party_offer")

//Check if Item has the specific tag that hides it as loyalty card reward
val List<String>.isHiddenLoyaltyCardReward: Boolean get() = contains("hidden_loyalty_card_reward")

//Check if Item has the specific tag
val List<String>.shouldColorizeDeal: Boolean get() = contains("card_colorize")

//Check if Item has the specific tag to let offer be linkable
val List<String>.isLinkableOffer: Boolean get() = contains("linkable_offer")

// Returning the maybe present size tag (regular / large) so that other functions
// can take care of keeping this tag format consistent
val List<String>.sizableOfferTag: String? get() = firstOrNull { it.contains("upscaleOffer") }

/**
 * This is a substring match: any tag containing "upscaleOffer" counts, and only the first such tag
 * is used afterwards.
 */
val List<String>.isSizableOffer: Boolean get() = sizableOfferTag != null

/**
 * Checks the first "upscaleOffer" tag only, and is false when there is none. A tag containing both
 * "regular" and "large" makes this and isLargeSizableOffer both true.
 */
val List<String>.isRegularSizableOffer: Boolean
    get() = sizableOfferTag?.contains("regular") ?: false

val List<String>.isLargeSizableOffer: Boolean
    get() = sizableOfferTag?.contains("large") ?: false

/**
 * Exact tag match, unlike the substring checks above.
 */
val List<String>.isStackedOffer: Boolean get() = contains("stacked_deal")

//Returns the loyalty code type whose tag is present
val List<String>.loyaltyCodeType: DealsLoyaltyCodeType?
    get() = DealsLoyaltyCodeType.entries.find { contains(it.plexureTagName) }

//Check if Item has the specific tag that to allow unregister redeem
val List<String>.allowsUnregisteredRedemption: Boolean
    get() = contains("unregister_redeemable")

//Check if Item has the specific coupon type
val List<String>.isDeletableOffer: Boolean
    get() = contains("deletable_deal")

/*
 * Turns deal and loyalty-reward responses from the data sources into the DealsDetailsItem.Deal and
 * DealsDetailsItem.Reward models used on detail screens. The caller works out the expiring-soon
 * flag, an optional expiration time, a fallback loyalty code type and any matching sizable offer,
 * and each converter merges these with response fields. In every converter, a non-null
 * expirationTime wins over the active code's own expiration. A loyaltyCodeType found in the
 * content tags wins over the one passed in. The carousel variant builds one reward entry from a
 * catalog item and its possibly missing details and instances, so most of its fields have
 * fallbacks.
 */
package com.ralnotra.repository.deals.utils

import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.repository.deals.datasources.models.DealsLoyaltyRewardDetailsResponse
import com.ralnotra.repository.deals.datasources.models.DealsLoyaltyRewardResponseItem
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchDetailsResponse
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchResponseItem
import com.ralnotra.repository.deals.models.DealsDetailsItem
import com.ralnotra.repository.deals.models.DealsLoyaltyCodeType
import com.ralnotra.repository.deals.models.DealsOfferCodeType
import kotlin.time.Instant

/**
 * Builds a detail Deal from one offer-search details response. Venue, image and active-code fields
 * stay null when the matching parts of the response are absent. The status and the image come from
 * the response's own dealsOfferStatus() and offerImage().
 */
internal fun DealsDetailsItem.Deal.Companion.from(
    dealDetails: DealsOfferSearchDetailsResponse,
    isExpiringSoon: Boolean,
    matchingSizableOffer: DealsDetailsItem.Deal?,
    loyaltyCodeType: DealsLoyaltyCodeType,
    expirationTime: Instant?,
) = DealsDetailsItem.Deal(
    categoryName = dealDetails.category?.name,
    status = dealDetails.dealsOfferStatus(),
    totalRemainingRedemptionCount = dealDetails.remainingRedemptions,
    closestVenue = dealDetails.closestVenue?.let {
        // These arguments are positional, unlike the named ones in the reward converters, so they
        // depend on ClosestVenue's parameter order being city, externalId, id, name.
        DealsDetailsItem.ClosestVenue(it.city, it.externalId, it.id, it.name)
    },
    codeExpiryInMinutes = dealDetails.codeExpiryInMinutes,
    codeType = dealDetails.codeType,
    contentTags = dealDetails.contentTags,
    contentUrl = dealDetails.contentUrl,
    dailyEndTime = dealDetails.dailyEndTime,
    dailyStartTime = dealDetails.dailyStartTime,
    daysOfWeek = dealDetails.daysOfWeek,
    description = dealDetails.description,
    endDate = dealDetails.endDate,
    extendedData = dealDetails.extendedData,
    venueExternalIds = dealDetails.venueExternalIds,
    image = dealDetails.offerImage()?.file,
    imageAccessibilityText = dealDetails.offerImage()?.description,
    isExpiringSoon = isExpiringSoon,
    matchingSizableOffer = matchingSizableOffer,
    offerKey = dealDetails.offerKey,
    redemptionCodeType = dealDetails.contentTags.loyaltyCodeType ?: loyaltyCodeType,
    redemptionExpirationTime = expirationTime ?: dealDetails.activeCode?.expiration,
    redemptionTime = dealDetails.activeCode?.whenRedeemed,
    repeatableInDays = dealDetails.repeatableInDays,
    repeatableInMinutes = dealDetails.repeatableInMinutes,
    repeatableStartTime = dealDetails.repeatableStartTime,
    termsAndConditions = dealDetails.termsAndConditions,
    title = dealDetails.title,
    thirdPartyOfferDetails = if (
        dealDetails.contentTags.isThirdPartyOffer &&
        dealDetails.activeCode?.code != null
    ) {
        // The list gets at most one entry, for the active code of this single offer. The
        // surrounding check covers the code, but requireNotNull on offerKey still throws
        // IllegalArgumentException if the key is null.
        listOf(
            DealsDetailsItem.ThirdPartyOfferInstance(
                code = requireNotNull(dealDetails.activeCode?.code),
                offerKey = requireNotNull(dealDetails.offerKey)
            )
        )
    } else {
        // The value is null rather than an empty list when the offer is not tagged third-party or
        // has no active code.
        null
    }
)

/**
 * Builds a detail Reward for an instance that has already been issued. Nearly every field comes
 * from the instance's details response. The image and pointValue come from the catalog reward item
 * instead. Third-party details and the matching sizable offer are always null here.
 */
internal fun DealsDetailsItem.Reward.Companion.fromRewardInstance(
    rewardDetails: DealsOfferSearchDetailsResponse,
    reward: DealsLoyaltyRewardResponseItem,
    loyaltyCodeType: DealsLoyaltyCodeType,
    isExpiringSoon: Boolean,
    expirationTime: Instant?,
): DealsDetailsItem.Reward =
    DealsDetailsItem.Reward(
        categoryName = rewardDetails.category?.name,
        closestVenue = rewardDetails.closestVenue?.let {
            // Named arguments keep the venue mapping independent of ClosestVenue's parameter
            // order.
            DealsDetailsItem.ClosestVenue(
                city = it.city,
                id = it.id,
                externalId = it.externalId,
                name = it.name
            )
        },
        codeExpiryInMinutes = rewardDetails.codeExpiryInMinutes,
        codeType = rewardDetails.codeType,
        contentTags = rewardDetails.contentTags,
        contentUrl = rewardDetails.contentUrl,
        dailyEndTime = rewardDetails.dailyEndTime,
        dailyStartTime = rewardDetails.dailyStartTime,
        daysOfWeek = rewardDetails.daysOfWeek,
        description = rewardDetails.description,
        endDate = rewardDetails.endDate,
        extendedData = rewardDetails.extendedData,
        venueExternalIds = rewardDetails.venueExternalIds,
        image = reward.image?.file,
        imageAccessibilityText = reward.image?.description,
        isExpiringSoon = isExpiringSoon,
        offerKey = rewardDetails.offerKey,
        redemptionCodeType = rewardDetails.contentTags.loyaltyCodeType ?: loyaltyCodeType,
        redemptionExpirationTime = expirationTime ?: rewardDetails.activeCode?.expiration,
        redemptionTime = rewardDetails.activeCode?.whenRedeemed,
        status = rewardDetails.dealsOfferStatus(),
        termsAndConditions = rewardDetails.termsAndConditions,
        thirdPartyOfferDetails = null,
        title = rewardDetails.title,
        matchingSizableOffer = null,
        isReturnUnburned = rewardDetails.isReturnUnburned,
        isEdgeCase = rewardDetails.isEdgeCase,
        pointValue = reward.pointsToRedeem,
    )


/**
 * Builds one detail Reward for a catalog reward that the user may or may not hold instances of.
 * The offerKey is made from reward.id with a null instance id, so the item identifies the reward
 * itself and not any one instance. isReturnUnburned and isEdgeCase are always false.
 */
internal fun DealsDetailsItem.Reward.Companion.fromRewardCarousel(
    reward: DealsLoyaltyRewardResponseItem,
    rewardDetails: DealsLoyaltyRewardDetailsResponse?,
    rewardInstances: List<DealsOfferSearchResponseItem>?,
    loyaltyCodeType: DealsLoyaltyCodeType,
    isExpiringSoon: Boolean,
    expirationTime: Instant?,
    matchingSizableOffer: DealsDetailsItem.Reward?,
): DealsDetailsItem.Reward {
    // Only the first instance feeds category, code type, content URL, active code and status. When
    // rewardInstances is null or empty, codeType falls back to None, contentUrl to the details,
    // and status to the catalog reward's own.
    val sampleRewardInstance = rewardInstances?.firstOrNull()
    // rewardDetails is optional, so venue, days of week, end date, extended data and venue ids are
    // null whenever it is missing.
    return DealsDetailsItem.Reward(
        categoryName = sampleRewardInstance?.category?.name,
        closestVenue = rewardDetails?.closestVenue?.let {
            DealsDetailsItem.ClosestVenue(
                city = it.city,
                id = it.id,
                externalId = it.externalId,
                name = it.name
            )
        },
        codeExpiryInMinutes = reward.codeExpiryInMinutes,
        codeType = sampleRewardInstance?.codeType ?: DealsOfferCodeType.None,
        contentTags = reward.contentTags,
        contentUrl = sampleRewardInstance?.contentUrl ?: rewardDetails?.contentUrl,
        dailyEndTime = reward.dailyEndTime,
        dailyStartTime = reward.dailyStartTime,
        daysOfWeek = rewardDetails?.daysOfWeek,
        description = reward.description,
        endDate = rewardDetails?.redeemableEndDate,
        extendedData = rewardDetails?.extendedData,
        venueExternalIds = rewardDetails?.venueExternalIds,
        image = reward.image?.file,
        imageAccessibilityText = reward.image?.description,
        isExpiringSoon = isExpiringSoon,
        offerKey = DealsOfferKey(
            offerId = reward.id,
            offerInstanceUniqueId = null
        ),
        redemptionCodeType = reward.contentTags.loyaltyCodeType ?: loyaltyCodeType,
        redemptionExpirationTime = expirationTime ?: sampleRewardInstance?.activeCode?.expiration,
        redemptionTime = sampleRewardInstance?.activeCode?.whenRedeemed,
        status = sampleRewardInstance?.let { it.dealsOfferStatus() } ?: reward.dealsOfferStatus(),
        termsAndConditions = reward.termsAndConditions,
        title = reward.title,
        thirdPartyOfferDetails = rewardInstances?.filter { it.contentTags.isThirdPartyOffer }
            ?.sortedBy { it.activeCode?.expiration }
            ?.mapNotNull {
                // The instances are filtered to third-party ones and sorted by active-code
                // expiration, with a null expiration first. Those without an active code are then
                // dropped. For example, expirations t2, null and t1, each with a code, come out as
                // null, t1, t2. The result is an empty list, not null, when instances exist but
                // none qualify.
                DealsDetailsItem.ThirdPartyOfferInstance(
                    code = it.activeCode?.code ?: return@mapNotNull null,
                    offerKey = it.offerKey,
                )
            },
        matchingSizableOffer = matchingSizableOffer,
        isReturnUnburned = false,
        isEdgeCase = false,
        pointValue = reward.pointsToRedeem,
    )
}

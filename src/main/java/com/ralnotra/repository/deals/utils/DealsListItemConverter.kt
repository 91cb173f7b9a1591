/*
 * Maps offer-search results and loyalty rewards into the compact DealsListItem.Deal and
 * DealsListItem.Reward rows used in lists. Deal rows take their status from the caller. Reward
 * rows built from an issued instance compute their status and leave pointsToRedeem null. Reward
 * rows built from a catalog reward carry points, have no instance id, and use the caller's status
 * when one is given.
 */
package com.ralnotra.repository.deals.utils

import com.ralnotra.repository.deals.datasources.models.DealsLoyaltyRewardResponseItem
import com.ralnotra.repository.deals.datasources.models.DealsOfferSearchResponseItem
import com.ralnotra.repository.deals.models.DealsListItem
import com.ralnotra.repository.deals.models.DealsOfferStatus

/**
 * The caller supplies the status here, instead of reading it from the offer with
 * dealsOfferStatus() as the reward converters do. The id goes through toInt() to fit the row's Int
 * id.
 */
internal fun DealsListItem.Deal.Companion.from(
    offer: DealsOfferSearchResponseItem,
    isAboutToExpire: Boolean,
    matchingSizableOffer: DealsListItem.Deal?,
    status: DealsOfferStatus
) = DealsListItem.Deal(
    id = offer.id.toInt(),
    title = offer.title,
    endDate = offer.endDate,
    codeExpiryInMinutes = offer.codeExpiryInMinutes,
    dailyEndTime = offer.dailyEndTime,
    dailyStartTime = offer.dailyStartTime,
    status = status,
    image = offer.offerImage()?.file,
    imageAccessibilityText = offer.offerImage()?.description,
    isAboutToExpire = isAboutToExpire,
    matchingSizableOffer = matchingSizableOffer,
    offerInstanceId = offer.offerInstanceId,
    contentTags = offer.contentTags
)

/**
 * Points are null because an issued instance has already been paid for. Status and image come from
 * the instance itself.
 */
internal fun DealsListItem.Reward.Companion.fromRewardInstance(
    instance: DealsOfferSearchResponseItem,
    isAboutToExpire: Boolean,
    isAlreadyPurchasedReward: Boolean,
    matchingSizeableOffer: DealsListItem.Reward?,
): DealsListItem.Reward =
    DealsListItem.Reward(
        id = instance.id.toInt(),
        title = instance.title,
        image = instance.offerImage()?.file,
        imageAccessibilityText = instance.offerImage()?.description,
        dailyStartTime = instance.dailyStartTime,
        dailyEndTime = instance.dailyEndTime,
        endDate = instance.endDate,
        codeExpiryInMinutes = instance.codeExpiryInMinutes,
        isAboutToExpire = isAboutToExpire,
        status = instance.dealsOfferStatus(),
        isAlreadyPurchasedReward = isAlreadyPurchasedReward,
        offerInstanceId = instance.offerInstanceId,
        pointsToRedeem = null,
        matchingSizableOffer = matchingSizeableOffer,
        contentTags = instance.contentTags,
    )


/**
 * The default null status makes the row fall back to reward.dealsOfferStatus(). The end date is
 * redeemableEndDate, and offerInstanceId is null because no instance exists. reward.id is passed
 * on without the toInt() conversion used for search results.
 */
internal fun DealsListItem.Reward.Companion.fromReward(
    reward: DealsLoyaltyRewardResponseItem,
    isAboutToExpire: Boolean,
    isAlreadyPurchasedReward: Boolean,
    status: DealsOfferStatus? = null,
    matchingSizeableOffer: DealsListItem.Reward?,
): DealsListItem.Reward =
    DealsListItem.Reward(
        id = reward.id,
        title = reward.title,
        image = reward.image?.file,
        imageAccessibilityText = reward.image?.description,
        dailyStartTime = reward.dailyStartTime,
        dailyEndTime = reward.dailyEndTime,
        endDate = reward.redeemableEndDate,
        codeExpiryInMinutes = reward.codeExpiryInMinutes,
        isAboutToExpire = isAboutToExpire,
        status = status ?: reward.dealsOfferStatus(),
        isAlreadyPurchasedReward = isAlreadyPurchasedReward,
        offerInstanceId = null,
        pointsToRedeem = reward.pointsToRedeem,
        matchingSizableOffer = matchingSizeableOffer,
        contentTags = reward.contentTags,
    )

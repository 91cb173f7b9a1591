/*
 * Maps each deal redemption type to the content id reported with analytics events.
 */
package com.ralnotra.presentation.dealsredemption.utils

import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.presentation.dealsredemption.models.DealsRedemptionItem

/**
 * The when has no else branch, so a new redemption type will not compile until it gets a content
 * id here.
 */
fun DealsRedemptionItem.DealsRedemptionType.asAnalyticsContentId(): AnalyticsParameters.ContentId.Value = when (this) {
    DealsRedemptionItem.DealsRedemptionType.InRestaurant -> AnalyticsParameters.ContentId.IN_RESTAURANT
    DealsRedemptionItem.DealsRedemptionType.Pickup -> AnalyticsParameters.ContentId.PICKUP
    DealsRedemptionItem.DealsRedemptionType.Delivery -> AnalyticsParameters.ContentId.DELIVERY
    DealsRedemptionItem.DealsRedemptionType.ThirdParty -> AnalyticsParameters.ContentId.THIRD_PARTY
}

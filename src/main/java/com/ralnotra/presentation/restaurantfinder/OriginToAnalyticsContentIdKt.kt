/*
 * Picks the analytics content ID for the action button from the screen's origin, with one ID per
 * origin.
 */
@file:JvmName("OriginToAnalyticsContentIdKt")

package com.ralnotra.presentation.restaurantfinder

import com.ralnotra.core.navigation.models.Route
import com.ralnotra.lib.analytics.AnalyticsParameters

/**
 * With no else branch, a new Origin value breaks compilation until it is mapped here.
 */
public fun Route.RestaurantFinder.Origin.toActionButtonAnalyticsContentId() = when (this) {
    Route.RestaurantFinder.Origin.Mop -> AnalyticsParameters.ContentId.ORDER_HERE_BUTTON
    Route.RestaurantFinder.Origin.RestaurantFinder -> AnalyticsParameters.ContentId.DIRECTIONS_BUTTON
    Route.RestaurantFinder.Origin.SmartWebView -> AnalyticsParameters.ContentId.SELECT_BUTTON
}

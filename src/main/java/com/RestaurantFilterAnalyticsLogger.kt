/*
 * Callback that takes an AnalyticsEventData. Every variant, whether 0, 1 or any other value, runs
 * the same three param calls, so variant does not change the output.
 */
package com

import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.repository.restaurant.models.KmpRestaurantFilter

/** Adds the content id, restaurant filter content type and filter name to an analytics event. */
class RestaurantFilterAnalyticsLogger(
    @JvmField val contentId: String,
    @JvmField val restaurantFilter: KmpRestaurantFilter,
    @JvmField val variant: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // An argument that is not AnalyticsEventData throws ClassCastException here, before any
        // parameter is added.
        val data = p1 as AnalyticsEventData
        when (variant) {
            0 -> {
                // contentId goes in wrapped in ContentId.Value rather than as a plain String.
                data.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value(contentId))
                val type = AnalyticsParameters.ContentType
                // The content type value is read from the same ContentType object that serves as
                // the key.
                data.param(type, type.RESTAURANTS_FILTER)
                // The filter's name becomes the content name, so two filters with the same name
                // log the same value.
                data.param(AnalyticsParameters.ContentName, restaurantFilter.name)
                return Unit
            }
            1 -> {
                data.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value(contentId))
                val type = AnalyticsParameters.ContentType
                data.param(type, type.RESTAURANTS_FILTER)
                data.param(AnalyticsParameters.ContentName, restaurantFilter.name)
                return Unit
            }
            else -> {
                data.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value(contentId))
                val type = AnalyticsParameters.ContentType
                data.param(type, type.RESTAURANTS_FILTER)
                data.param(AnalyticsParameters.ContentName, restaurantFilter.name)
                return Unit
            }
        }
    }
}

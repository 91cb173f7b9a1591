/*
 * Callback that fills an analytics event builder with the screen name and content group taken from
 * the route data.
 */
package com

import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.presentation.navigation.utils.RouteAnalyticsData

class RouteAnalyticsLogger(
    private val routeData: RouteAnalyticsData,
    private val variant: Int,
) : (AnalyticsEventData) -> Unit {
    override fun invoke(builder: AnalyticsEventData) {
        // Variant 0 and every other value set the same two parameters.
        when (variant) {
            0 -> {
                builder.param(AnalyticsParameters.ScreenName, routeData.routeName)
                builder.param(AnalyticsParameters.ContentGroup, routeData.groupName)
            }
            else -> {
                builder.param(AnalyticsParameters.ScreenName, routeData.routeName)
                builder.param(AnalyticsParameters.ContentGroup, routeData.groupName)
            }
        }
    }
}

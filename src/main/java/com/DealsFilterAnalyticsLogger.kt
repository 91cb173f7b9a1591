/*
 * Fills an analytics event with a content type, name and id taken from a deals filter, and the
 * mode chooses which type is logged and how the name is written.
 */
package com

import com.ralnotra.lib.analytics.AnalyticsEventData
import com.ralnotra.lib.analytics.AnalyticsParameters
import com.ralnotra.presentation.deals.models.DealsFilter
import java.util.Locale

class DealsFilterAnalyticsLogger(val filter: DealsFilter, val mode: Int) : (AnalyticsEventData) -> Unit {
    override fun invoke(data: AnalyticsEventData) {
        when (mode) {
            // Mode 0 reports a rewards filter and lowercases the name with Locale.ROOT so the
            // result does not change with the device language, e.g. "Cafe" becomes "cafe".
            0 -> {
                val type = AnalyticsParameters.ContentType
                data.param(type, type.REWARDS_FILTER)
                data.param(AnalyticsParameters.ContentName, filter.name.lowercase(Locale.ROOT))
                data.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value(filter.id))
            }
            else -> {
                val type = AnalyticsParameters.ContentType
                data.param(type, type.DEALS_FILTER)
                data.param(AnalyticsParameters.ContentName, filter.name)
                data.param(AnalyticsParameters.ContentId, AnalyticsParameters.ContentId.Value(filter.id))
            }
        }
    }
}

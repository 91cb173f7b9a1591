/*
 * Contract for producing FulfillmentTracker display models: a full tracker, plus a single-line POD
 * summary and a restaurant summary with title and subtitle.
 */
package com.ralnotra.presentation.c3order.utils

import com.ralnotra.presentation.c3order.models.FulfillmentTracker

interface FulfillmentTrackerBuilder {
    fun build(): FulfillmentTracker

    fun buildPodSummary(): FulfillmentTracker.SingleLine

    fun buildRestaurantSummary(): FulfillmentTracker.TitleAndSubtitle
}

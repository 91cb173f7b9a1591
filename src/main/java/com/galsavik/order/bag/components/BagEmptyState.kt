/*
 * Bundles a fulfillment tracker with label, disclaimer, id-path and picture-description strings as
 * one immutable value that Compose can treat as stable.
 */
package com.galsavik.order.bag.components

import androidx.compose.runtime.Stable
import com.ralnotra.presentation.c3order.models.FulfillmentTracker

@Stable
data class BagEmptyState(
    val fulfillmentTrackerState: FulfillmentTracker,
    val calorieDisclaimer: String,
    val mainLabel: String,
    val subLabel: String,
    val buttonLabel: String,
    val idPath: String,
    val pictureContentDescription: String,
)

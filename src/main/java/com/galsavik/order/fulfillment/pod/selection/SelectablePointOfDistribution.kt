/*
 * Adapts a PointOfDistribution to Selectable for the list component. isSelected is copied from the
 * point by default but can be passed in directly.
 */
package com.galsavik.order.fulfillment.pod.selection

import androidx.compose.runtime.Stable
import com.galsavik.ui.components.Selectable
import com.ralnotra.presentation.restaurantfinder.models.c3.PointOfDistribution

@Stable
data class SelectablePointOfDistribution(
    val pointOfDistribution: PointOfDistribution,
    override val isSelected: Boolean = pointOfDistribution.isSelected
): Selectable

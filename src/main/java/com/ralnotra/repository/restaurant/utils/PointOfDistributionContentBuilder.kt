/*
 * Declares the text builders for point-of-distribution display: names for a location or a
 * selection, optional fee and description strings, an opening-hours range and dining-option
 * labels.
 */
package com.ralnotra.repository.restaurant.utils

import com.ralnotra.repository.restaurant.models.C3PointOfDistributionModel
import com.ralnotra.repository.restaurant.models.C3SelectedPointOfDistributionModel
import com.ralnotra.repository.restaurant.models.DiningOptionType

interface PointOfDistributionContentBuilder {
    fun generatePodName(pointOfDistribution: C3PointOfDistributionModel.PointOfDistribution): String
    fun generateSelectedPodName(selected: C3SelectedPointOfDistributionModel): String
    /**
     * May return null, as may generateDescription, so callers must handle a missing string.
     */
    fun formatFees(additionalPrice: Int): String?
    fun buildPodOpeningHourRange(isOpen: Boolean, openingHours: List<C3PointOfDistributionModel.OpeningHour>): String
    fun generateDescription(pointOfDistribution: C3PointOfDistributionModel.PointOfDistribution): String?
    fun getDiningOptionName(type: DiningOptionType): String
}

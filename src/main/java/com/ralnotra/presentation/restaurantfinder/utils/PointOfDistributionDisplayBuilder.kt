/*
 * Contract for turning a repository point-of-distribution model into a list of display pods. It
 * also gives direct access to dining option names and pod names, which PodDisplayBuilderImpl takes
 * from its content builder.
 */
package com.ralnotra.presentation.restaurantfinder.utils

import com.ralnotra.presentation.restaurantfinder.models.c3.PointOfDistribution
import com.ralnotra.repository.restaurant.models.C3PointOfDistributionModel
import com.ralnotra.repository.restaurant.models.DiningOptionType

internal interface PointOfDistributionDisplayBuilder {
    fun generatePointOfDistributionDisplayModel(
        c3PointOfDistributionModel: C3PointOfDistributionModel
    ): List<PointOfDistribution>

    fun getDiningOptionName(type: DiningOptionType): String

    fun generatePodName(pointOfDistribution: C3PointOfDistributionModel.PointOfDistribution): String
}

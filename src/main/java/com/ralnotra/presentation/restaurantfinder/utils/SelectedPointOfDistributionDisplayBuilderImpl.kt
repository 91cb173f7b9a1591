/*
 * Builds the display model for a selected point of distribution. The name comes from the injected
 * content builder, the pod type and the dining option type map one to one onto the display enums,
 * and the store area, option name and price pass through unchanged. An UNKNOWN pod type or dining
 * option type stops the mapping with an exception.
 */
package com.ralnotra.presentation.restaurantfinder.utils

import com.ralnotra.presentation.restaurantfinder.models.c3.SelectedPointOfDistribution
import com.ralnotra.repository.restaurant.models.C3SelectedPointOfDistributionModel
import com.ralnotra.repository.restaurant.models.DiningOptionType
import com.ralnotra.repository.restaurant.models.PodType
import com.ralnotra.repository.restaurant.utils.PointOfDistributionContentBuilder

class SelectedPointOfDistributionDisplayBuilderImpl(private val contentBuilder: PointOfDistributionContentBuilder) : SelectedPointOfDistributionDisplayBuilder {
    override fun generateSelectedPointOfDistributionDisplayModel(selected: C3SelectedPointOfDistributionModel): SelectedPointOfDistribution {
        return SelectedPointOfDistribution(
            name = contentBuilder.generateSelectedPodName(selected),
            type = when (selected.podType) {
                PodType.CURBSIDE -> SelectedPointOfDistribution.Type.CURBSIDE
                PodType.DRIVETHRU -> SelectedPointOfDistribution.Type.DRIVETHRU
                PodType.LOBBY -> SelectedPointOfDistribution.Type.LOBBY
                PodType.LOBBY_SINGLE -> SelectedPointOfDistribution.Type.LOBBY_SINGLE
                PodType.LOBBY_FAMILY -> SelectedPointOfDistribution.Type.LOBBY_FAMILY
                PodType.TABLESERVICE -> SelectedPointOfDistribution.Type.TABLESERVICE
                PodType.TABLESERVICE_SINGLE -> SelectedPointOfDistribution.Type.TABLESERVICE_SINGLE
                PodType.TABLESERVICE_FAMILY -> SelectedPointOfDistribution.Type.TABLESERVICE_FAMILY
                PodType.DELIVERY -> SelectedPointOfDistribution.Type.DELIVERY
                // error() throws IllegalStateException, so callers must not pass a model whose pod
                // type is UNKNOWN.
                PodType.UNKNOWN -> error("Unable to map unknown POD")
                PodType.WALK_THRU -> SelectedPointOfDistribution.Type.WALK_THRU
                PodType.SELF_RECOVERY -> SelectedPointOfDistribution.Type.SELF_RECOVERY
            },
            storeArea = selected.storeArea,
            selectedDiningOption = selected.selectedDiningOption?.let { diningOption ->
                SelectedPointOfDistribution.SelectedDiningOption(
                    type = when (diningOption.type) {
                        // A null selectedDiningOption skips this block and stays null in the
                        // display model.
                        DiningOptionType.EAT_IN ->
                            SelectedPointOfDistribution.SelectedDiningOption.DiningOptionType.EATIN
                        DiningOptionType.TAKEOUT ->
                            SelectedPointOfDistribution.SelectedDiningOption.DiningOptionType.TAKEOUT
                        // Throws IllegalStateException, in the same way as an UNKNOWN pod type.
                        DiningOptionType.UNKNOWN -> error("Unable to map unknown dining option")
                    },
                    name = diningOption.name,
                    additionalPrice = diningOption.additionalPrice
                )
            }
        )
    }
}

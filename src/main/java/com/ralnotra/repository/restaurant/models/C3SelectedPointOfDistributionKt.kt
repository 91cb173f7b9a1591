/*
 * Converts a selected point of distribution between stored and domain form in both directions; the
 * nested dining option is converted only when it is present.
 */
package com.ralnotra.repository.restaurant.models

import com.ralnotra.lib.stateholder.restaurant.models.C3SelectedPointOfDistribution

fun C3SelectedPointOfDistribution.toDomainModel() = C3SelectedPointOfDistributionModel(
    storeArea = storeArea,
    name = name,
    podType = PodType.get(podType),
    requiresLocationIdentifier = requiresLocationIdentifier,
    eatingLocationId = eatingLocationId,
    selectedDiningOption = selectedDiningOption?.toDomainModel()
)

/**
 * The pod type is stored as its enum name, the string that PodType.get reads back.
 */
fun C3SelectedPointOfDistributionModel.toStorableModel() = C3SelectedPointOfDistribution(
    storeArea = storeArea,
    name = name,
    podType = podType.name,
    requiresLocationIdentifier = requiresLocationIdentifier,
    eatingLocationId = eatingLocationId,
    selectedDiningOption = selectedDiningOption?.toStorableModel()
)

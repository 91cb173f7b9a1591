/*
 * Converts a selected restaurant between stored and domain form in both directions, copying fields
 * directly and handing the nested point of distribution to its own converters.
 */
package com.ralnotra.repository.restaurant.models

import com.ralnotra.lib.stateholder.restaurant.models.C3SelectedRestaurant

/**
 * Coordinates are rebuilt as the target's own Coordinates type and stay null when absent.
 */
fun C3SelectedRestaurant.toDomainModel() =
    C3SelectedRestaurantModel(
        id = id,
        name = name,
        address = address,
        coordinates = coordinates?.run { C3SelectedRestaurantModel.Coordinates(latitude, longitude) },
        selectedPointOfDistribution = selectedPointOfDistribution?.toDomainModel(),
        channel = channel,
        channelName = channelName
    )

fun C3SelectedRestaurantModel.toStorableModel() =
    C3SelectedRestaurant(
        id = id,
        name = name,
        address = address,
        coordinates = coordinates?.run { C3SelectedRestaurant.Coordinates(latitude, longitude) },
        selectedPointOfDistribution = selectedPointOfDistribution?.toStorableModel(),
        channel = channel,
        channelName = channelName
    )

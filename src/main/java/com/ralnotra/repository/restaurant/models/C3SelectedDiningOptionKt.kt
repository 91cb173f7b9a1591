/*
 * Converts a stored selection, whose type is a string, to and from the domain model.
 */
package com.ralnotra.repository.restaurant.models

import com.ralnotra.lib.stateholder.restaurant.models.C3SelectedDiningOption

fun C3SelectedDiningOption.toDomainModel() = C3SelectedDiningOptionModel(
    type = DiningOptionType.get(type),
    name = name,
    additionalPrice = additionalPrice,
)

/**
 * Stores the enum name, which DiningOptionType.get reads back.
 */
fun C3SelectedDiningOptionModel.toStorableModel() = C3SelectedDiningOption(
    type = type.name,
    name = name,
    additionalPrice = additionalPrice,
)

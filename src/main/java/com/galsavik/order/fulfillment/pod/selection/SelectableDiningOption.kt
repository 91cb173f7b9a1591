/*
 * Adapts a DiningOption to Selectable for the list component. isSelected is copied from the option
 * by default but can be given explicitly.
 */
package com.galsavik.order.fulfillment.pod.selection

import androidx.compose.runtime.Stable
import com.galsavik.ui.components.Selectable
import com.ralnotra.presentation.restaurantfinder.models.c3.DiningOption

@Stable
data class SelectableDiningOption(
    val diningOption: DiningOption,
    override val isSelected: Boolean = diningOption.isSelected
): Selectable

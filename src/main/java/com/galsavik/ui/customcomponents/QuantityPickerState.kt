/*
 * Holds the value range, current selection and selection callback that a quantity picker reads.
 */
package com.galsavik.ui.customcomponents

import androidx.compose.runtime.Stable

@Stable
data class QuantityPickerState(
    val minValue: Int,
    val maxValue: Int,
    val selectedValue: Int,
    val chipContentDescription: String,
    val idPath: String,
    val onSelection: (Int) -> Unit
)

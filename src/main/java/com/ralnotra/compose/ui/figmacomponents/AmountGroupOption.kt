/*
 * Holds one amount option's labels, enabled flag and initial selection.
 */
package com.ralnotra.compose.ui.figmacomponents

data class AmountGroupOption(
    val amountLabel: String,
    val enabled: Boolean = true,
    val detailLabel: String? = null,
    val initiallySelected: Boolean = false
)

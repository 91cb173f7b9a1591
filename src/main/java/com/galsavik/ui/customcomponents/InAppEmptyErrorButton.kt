package com.galsavik.ui.customcomponents

/**
 * A CTA button descriptor for [InAppEmptyError]: its label and click action.
 */
data class InAppEmptyErrorButton(
    val label: String,
    val onClick: () -> Unit,
)

package com.ralnotra.presentation.profile.models

/**
 * Fields are masked only when the toggle is shown and off.
 */
data class DataMaskingToggle(
    // Whether the toggle is shown
    val show: Boolean,
    // Toggle state
    val value: Boolean
)

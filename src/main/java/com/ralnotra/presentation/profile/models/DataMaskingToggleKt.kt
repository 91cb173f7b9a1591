@file:JvmName("DataMaskingToggleKt")

package com.ralnotra.presentation.profile.models

/**
 * Returns whether or not profile fields must be masked
 * (only when the toggle is shown but switched 'off')
 */
val DataMaskingToggle.shouldFieldsBeMasked: Boolean
    get() = show && !value

package com.galsavik.ui.components

import androidx.compose.runtime.Stable

/**
 * Interface for selectable components.
 */
@Stable
interface Selectable {
    val isSelected: Boolean
}

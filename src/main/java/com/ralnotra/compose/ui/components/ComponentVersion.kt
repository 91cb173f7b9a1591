/*
 * Two-value switch, primary or secondary, for choosing a component variant.
 */
package com.ralnotra.compose.ui.components

enum class ComponentVersion {
    PRIMARY,
    SECONDARY
}

/*
 * Enumerates two size levels, Medium and Large, for components to choose between.
 */
package com.ralnotra.compose.ui.components

enum class Dimension {
    Medium,
    Large,
}

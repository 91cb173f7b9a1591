/*
 * Declares three size levels, ExtraSmall, Small and Medium, with no other members.
 */
package com.ralnotra.compose.ui.components.text

enum class Style {
    ExtraSmall,
    Small,
    Medium,
}

/*
 * Two size variants, Small and Regular, with no attached behavior.
 */
package com.ralnotra.compose.ui.figmacomponents

public enum class InfoVariant {
    Small,
    Regular
}

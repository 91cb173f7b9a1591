package com.ralnotra.compose.feature.restaurant

/**
 * Pin appearance: NoMobileOrder is the only alternative to Default.
 */
enum class MapPinStyle {
    Default, NoMobileOrder
}

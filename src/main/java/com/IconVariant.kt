package com

/**
 * The variant part of an icon drawable's name, e.g. ic_home_filled_32 or ic_home_default_32.
 */
enum class IconVariant(val string: String) {
    DEFAULT("default"),
    FILLED("filled"),
}

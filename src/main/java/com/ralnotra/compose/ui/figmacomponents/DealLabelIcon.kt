/*
 * Lists the fixed set of deal label kinds, each with its own icon.
 */
package com.ralnotra.compose.ui.figmacomponents

enum class DealLabelIcon {
    FLASH_DEAL,
    GENERIC_DEAL,
    LOCAL_DEAL,
    MOBILE_EXCLUSIVE,
    POPULAR_DEAL,
    SUSTAINABLE_DEAL,
    EXPIRING_SOON,
}

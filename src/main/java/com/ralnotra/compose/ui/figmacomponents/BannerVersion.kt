/*
 * Enumerates three banner versions: DEFAULT, COMPACT and HINT.
 */
package com.ralnotra.compose.ui.figmacomponents

enum class BannerVersion {
    DEFAULT,
    COMPACT,
    HINT
}

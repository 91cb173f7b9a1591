package com.ralnotra.compose.ui.figmacomponents

/**
 * Enum class for Splash Banner Versions.
 * @property  FULL_SCREEN Full screen splash banner.
 * @property  HALF_SCREEN Short format splash banner.
 */
public enum class SplashBannerVersion {
    /**
     * Fills the screen; close button sits above content.
     */
    FULL_SCREEN,
    /**
     * Wraps height; close button overlays content.
     */
    HALF_SCREEN,
}

/*
 * Holds a shared animation duration constant; its unit isn't stated here.
 */
package com.ralnotra.compose.feature.restaurant

object ScreenConstants {
    const val ANIMATION_DURATION = 400
}

package shared.utils

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static composition local; reading it with no provided controller throws an error.
 */
val LocalEdgeToEdgeController = staticCompositionLocalOf<EdgeToEdgeController> { error("LocalEdgeToEdgeController not provided") }

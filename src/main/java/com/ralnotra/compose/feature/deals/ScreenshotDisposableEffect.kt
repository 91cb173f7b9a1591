package com.ralnotra.compose.feature.deals

import android.content.Context

import androidx.compose.runtime.DisposableEffectResult

import com.ralnotra.compose.ui.utils.extensions.enableScreenshots

/**
 * A [DisposableEffectResult] that enables screenshots.
 *
 * @property context The [Context] to use to enable screenshots.
 */
class ScreenshotDisposableEffect(private val context: Context) : DisposableEffectResult {
    /**
     * Enables screenshots.
     */
    override fun dispose() {
        // This re-enables screenshots that were disabled when the matching DisposableEffect
        // started.
        context.enableScreenshots()
    }
}

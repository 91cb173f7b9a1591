package com.ralnotra.compose.feature.deals

import android.content.Context

import androidx.compose.runtime.DisposableEffectResult

import com.ralnotra.compose.ui.utils.extensions.setBrightness

/**
 * A [DisposableEffectResult] that calls `setBrightness(false)` on the window's context when disposed.
 *
 * @property context The [Context] whose brightness is set.
 */
class BrightnessDisposableEffect(private val context: Context) : DisposableEffectResult {
    /**
     * Calls `setBrightness(false)` on the [context].
     */
    override fun dispose() {
        // This undoes the setBrightness(true) made when the matching DisposableEffect started.
        context.setBrightness(false)
    }
}

/*
 * When returned from a DisposableEffect, removes the given observer from the owner's lifecycle
 * once the effect leaves composition or restarts.
 */
package com.ralnotra.compose.feature.restaurant

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class RestaurantFinderContentOnDispose(
    private val owner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}

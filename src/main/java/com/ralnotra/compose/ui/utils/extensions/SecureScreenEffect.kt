/*
 * Blocks screenshots while the lifecycle owner is started: an observer calls disableScreenshots on
 * ON_START and enableScreenshots on ON_STOP on the context's activity, and skips the call when no
 * activity is found.
 */
package com.ralnotra.compose.ui.utils.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun SecureScreenEffect() {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    DisposableEffect(owner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> context.getActivity()?.disableScreenshots()
                Lifecycle.Event.ON_STOP -> context.getActivity()?.enableScreenshots()
                else -> {}
            }
        }
        owner.lifecycle.addObserver(observer)

        // Disposal removes the observer, so screenshots are re-enabled here in case no ON_STOP
        // arrived first.
        onDispose {
            owner.lifecycle.removeObserver(observer)
            context.getActivity()?.enableScreenshots()
        }
    }
}

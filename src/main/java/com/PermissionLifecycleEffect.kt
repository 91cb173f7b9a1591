/*
 * DisposableEffect body that adds the observer to the lifecycle when the effect starts and returns
 * a disposal result that removes it again, so the registration lasts exactly as long as the
 * effect.
 */
package com

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

class PermissionLifecycleEffect(
  val lifecycle: Lifecycle,
  val observer: LifecycleEventObserver,
  val variant: Int
) : Function1<DisposableEffectScope, DisposableEffectResult> {
  override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
    // Both variants observe the lifecycle while the effect is active
    return when (variant) {
        0 -> {
            lifecycle.addObserver(observer)
            p1.onDispose { lifecycle.removeObserver(observer) }
        }

        else -> {
            lifecycle.addObserver(observer)
            p1.onDispose { lifecycle.removeObserver(observer) }
        }
    }
  }
}

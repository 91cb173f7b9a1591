/*
 * Registers a lifecycle event observer when a disposable effect starts and unregisters it when the
 * effect is disposed; both branches of kind do the same.
 */
package com

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Adds [observer] to the lifecycle of [lifecycleOwner] and removes it again when the effect is disposed. */
class LifecycleObserverDisposableEffect(
    @JvmField val lifecycleOwner: LifecycleOwner,
    @JvmField val observer: LifecycleEventObserver,
    @JvmField val kind: Int
) : Function1<DisposableEffectScope, DisposableEffectResult> {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (kind) {
            0 -> {
                val owner = lifecycleOwner
                val lifecycle = owner.lifecycle
                val eventObserver = observer
                lifecycle.addObserver(eventObserver)
                // The lifecycle is read again from owner at dispose time instead of reusing the
                // one the observer was added to.
                return scope.onDispose { owner.lifecycle.removeObserver(eventObserver) }
            }
            else -> {
                val owner = lifecycleOwner
                val lifecycle = owner.lifecycle
                val eventObserver = observer
                lifecycle.addObserver(eventObserver)
                return scope.onDispose { owner.lifecycle.removeObserver(eventObserver) }
            }
        }
    }
}

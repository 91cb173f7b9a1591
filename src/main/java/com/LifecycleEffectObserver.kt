/*
 * Reacts to an owner's lifecycle events in one of three ways chosen by the branch number, casting
 * the other three constructor values to the types that branch needs. Branches 0 and 1 run an
 * effect on start or resume, keep its result in the shared ObjectRef, and run that result's
 * cleanup on stop or pause before clearing it. Any other branch treats the values as a menu host,
 * a minimum state and a menu provider.
 */
package com

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import kotlin.jvm.internal.Ref
import java.io.Serializable

/**
 * Shared observer: branch 0 runs start/stop effects, branch 1 resume/pause effects,
 * any other branch adds and removes a menu provider with the lifecycle.
 */
internal class LifecycleEffectObserver(
    private val branch: Int,
    private val ref: Serializable,
    private val scope: Any,
    private val block: Any
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val scope = scope
        val result = ref
        val effect = block
        // Every value other than 0 and 1 selects the menu case; in any branch, a field of another
        // type makes that branch's cast throw ClassCastException.
        when (branch) {
            0 -> {
                scope as LifecycleStartStopEffectScope
                // Only the ObjectRef class is checked at runtime; its element type and the
                // function's parameter types are erased, so a mismatch surfaces later, at invoke
                // or on use of the element.
                result as Ref.ObjectRef<LifecycleStopOrDisposeEffectResult?>
                effect as Function1<LifecycleStartStopEffectScope, LifecycleStopOrDisposeEffectResult>
                when (event) {
                    Lifecycle.Event.ON_START -> result.element = effect.invoke(scope)
                    Lifecycle.Event.ON_STOP -> {
                        // The safe call makes an ON_STOP with no stored result do nothing, and
                        // clearing afterwards keeps a second ON_STOP from running the same cleanup
                        // twice.
                        result.element?.runStopOrDisposeEffect()
                        result.element = null
                    }
                    else -> Unit
                }
            }
            1 -> {
                scope as LifecycleResumePauseEffectScope
                result as Ref.ObjectRef<LifecyclePauseOrDisposeEffectResult?>
                effect as Function1<LifecycleResumePauseEffectScope, LifecyclePauseOrDisposeEffectResult>
                when (event) {
                    Lifecycle.Event.ON_RESUME -> result.element = effect.invoke(scope)
                    Lifecycle.Event.ON_PAUSE -> {
                        // Same pairing as start and stop above, keyed to resume and pause.
                        result.element?.runPauseOrOnDisposeEffect()
                        result.element = null
                    }
                    else -> Unit
                }
            }
            else -> {
                val menuHost = scope as MenuHostHelper
                val minState = result as Lifecycle.State
                val menuProvider = effect as MenuProvider
                // upTo gives the event that raises the lifecycle into minState, e.g. STARTED gives
                // ON_START; for INITIALIZED or DESTROYED it is null and never matches.
                if (event == Lifecycle.Event.upTo(minState)) {
                    menuHost.addMenuProvider(menuProvider)
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    // Destroy is tested before downFrom, so with minState CREATED, where downFrom
                    // also yields ON_DESTROY, the provider goes through removeMenuProvider.
                    menuHost.removeMenuProvider(menuProvider)
                } else if (event == Lifecycle.Event.downFrom(minState)) {
                    // Reached on the event that drops below minState, such as ON_PAUSE for
                    // RESUMED; here the provider is taken out without the removeMenuProvider call
                    // used on destroy.
                    menuHost.b.remove(menuProvider)
                    menuHost.a.run()
                }
            }
        }
    }
}

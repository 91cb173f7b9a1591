/*
 * Routes several flow collections through one FlowCollector whose emit branches on kind and reads
 * the untyped scope, target and animation fields differently per branch. Emitted values drive one
 * of five things: a produced visibility flag, predictive-back progress, a navigation entry's shown
 * or hidden callbacks, a swipeable animation to an anchor, or an undispatched hand-off to a
 * wrapped collector in a given context. The secondary constructors fill the fields for the
 * navigation and context branches, while the other kinds use the primary constructor directly.
 * Each field's runtime type must match the cast its branch makes, or emit throws a
 * ClassCastException.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class, androidx.compose.material.ExperimentalMaterialApi::class)

package com

import androidx.activity.BackEventCompat
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Transition
import androidx.compose.material.SwipeableState
import androidx.compose.material.getOffset
import androidx.compose.material3.internal.PredictiveBack
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

import kotlin.coroutines.CoroutineContext
import kotlin.math.abs

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

// Kind 0: visibility state; 1: predictive back progress; 2: sheet shown/hidden; 3: swipe anchor; 4: undispatched emit.
internal class ComposeEmitCollector(
    val kind: Int,
    val scope: Any?,
    val target: Any?,
    val animation: Any?,
) : FlowCollector<Any?> {
    /**
     * trueHandler goes into animation and falseHandler into target, matching the shown and hidden
     * arms of emit.
     */
    constructor(
        navEntry: NavBackStackEntry,
        trueHandler: State<*>,
        falseHandler: State<*>,
    ) : this(
        kind = 2,
        scope = navEntry,
        target = falseHandler,
        animation = trueHandler,
    )

    /**
     * Computes the context's thread context elements once, so every emit can pass them to
     * withContextUndispatched with the wrapped collector as the block.
     */
    constructor(
        collector: FlowCollector<*>,
        context: CoroutineContext,
    ) : this(
        kind = 4,
        scope = context,
        target = threadContextElements(context),
        animation = FlowSuspendLambda(
            collector,
            null,
            5,
        ),
    )

    /**
     * Expects scope to hold the target value, target a SwipeableState and animation an
     * AnimationSpec. Settle runs after both a finished and a failed animation. Failures, including
     * the missing-anchor error, are rethrown only after settling.
     */
    suspend fun animateToAnchor(anchors: Map<Float, Any?>) {
        val state = target as SwipeableState<Any?>
        try {
            val offset = getOffset(anchors, scope)
                ?: throw IllegalArgumentException("The target value must have an associated anchor.")
            state.animateInternalToOffset(offset, animation as AnimationSpec<Float>)
        } catch (error: Throwable) {
            settle(
                state,
                anchors,
            )
            throw error
        }
        settle(
            state,
            anchors,
        )
    }

    /**
     * Collects the anchors whose key lies strictly within 0.5 of state.g.floatValue and makes the
     * first, in anchor-map order, the currentValue; if none match, currentValue is kept. With
     * anchors 0 to A and 300 to B and a reading of 299.7, the gap is 0.3, so currentValue becomes
     * B.
     */
    private fun settle(
        state: SwipeableState<Any?>,
        anchors: Map<Float, Any?>,
    ) {
        val endOffset = state.g.floatValue
        val matching = LinkedHashMap<Float, Any?>()
        for (entry in anchors.entries) {
            if (abs(entry.key - endOffset) < 0.5f) {
                matching[entry.key] = entry.value
            }
        }

        state.currentValue = matching.values.firstOrNull() ?: state.currentValue
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            // When visible, the lambda held in animation decides from the transition's current and
            // target states. When hidden, the produced value is always false.
            0 -> {
                val visible = value as Boolean
                val transition = target as Transition<Any?>
                (scope as ProduceStateScope<Boolean>).value =
                    if (visible) {
                        (animation as State<(Any?, Any?) -> Boolean>).value
                            .invoke(transition.currentState, transition.targetState)
                    } else {
                        false
                    }
            }

            // The first back event is stored in scope only while scope is still null, while target
            // always receives the latest event. The Animatable is snapped to 1 minus the
            // transformed progress, so a transformed 0.25 snaps it to 0.75.
            1 -> {
                val backEvent = value as BackEventCompat
                val firstEvent = scope as MutableState<BackEventCompat?>
                if (firstEvent.value == null) {
                    firstEvent.value = backEvent
                }
                (target as MutableState<BackEventCompat?>).value = backEvent
                val progress = PredictiveBack.transform(backEvent.progress)
                (animation as Animatable<Float, AnimationVector1D>).snapTo(1 - progress)
            }

            2 -> {
                val shown = value as Boolean
                val entry = scope as NavBackStackEntry
                if (shown) {
                    (animation as State<(NavBackStackEntry) -> Unit>).value.invoke(entry)
                } else {
                    (target as State<(NavBackStackEntry) -> Unit>).value.invoke(entry)
                }
            }

            3 -> animateToAnchor(value as Map<Float, Any?>)

            else -> {
                // Kind 4, and any kind not matched above, lands here.
                withContextUndispatched(
                    scope as CoroutineContext,
                    value,
                    target as Any,
                    animation as suspend (Any?) -> Any?,
                )
            }
        }
    }
}

/*
 * Wraps one pager command as a function with no arguments that launches the matching scroll
 * coroutine in scope and returns at once, without waiting for the scroll. Selectors 0, 1 and 6 to
 * 8 launch every time and return Unit; selectors 2 to 5 first check whether the pager can move
 * that way and return a Boolean, which is why the result type is Any. Any selector above 8 or
 * below 0 runs the last branch.
 */
@file:Suppress("UNCHECKED_CAST")

package com

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Pager action chosen by [action]. Each action launches a scroll coroutine in [scope].
 * The conditional actions return whether the pager could scroll in that direction.
 */
class PagerScrollAction(
    @JvmField val pagerState: PagerState,
    @JvmField val scope: CoroutineScope,
    @JvmField val action: Int
) : Function0<Any> {

    /**
     * Same as the primary constructor with scope and pagerState swapped, so both argument orders
     * build the same object.
     */
    constructor(scope: CoroutineScope, pagerState: PagerState, action: Int) : this(pagerState, scope, action)

    override fun invoke(): Any {
        return when (action) {
            0 -> {
                // Selector 0 passes 1 to PagerScrollLambda and selector 1 passes 0, so the
                // selector and the lambda's number differ.
                scope.launch(block = PagerScrollLambda(pagerState, null, 1) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            1 -> {
                scope.launch(block = PagerScrollLambda(pagerState, null, 0) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            2 -> {
                // The Boolean reflects the pager's state at call time: true means a scroll was
                // launched and false means nothing was launched. Selectors 2 and 4 behave the
                // same, as do 3 and 5.
                if (pagerState.canScrollBackward) {
                    scope.launch(block = PagerScrollLambda(pagerState, null, 2) as suspend CoroutineScope.() -> Unit)
                    true
                } else {
                    false
                }
            }
            3 -> {
                if (pagerState.canScrollForward) {
                    scope.launch(block = PagerScrollLambda(pagerState, null, 3) as suspend CoroutineScope.() -> Unit)
                    true
                } else {
                    false
                }
            }
            4 -> {
                if (pagerState.canScrollBackward) {
                    scope.launch(block = PagerScrollLambda(pagerState, null, 2) as suspend CoroutineScope.() -> Unit)
                    true
                } else {
                    false
                }
            }
            5 -> {
                if (pagerState.canScrollForward) {
                    scope.launch(block = PagerScrollLambda(pagerState, null, 3) as suspend CoroutineScope.() -> Unit)
                    true
                } else {
                    false
                }
            }
            6 -> {
                scope.launch(block = PagerAction6Lambda(pagerState, null) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            7 -> {
                scope.launch(block = PagerAction7Lambda(pagerState, null) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            8 -> {
                scope.launch(block = PagerAction8Lambda(pagerState, null) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            else -> {
                scope.launch(block = PagerAction9Lambda(pagerState, null) as suspend CoroutineScope.() -> Unit)
                Unit
            }
        }
    }
}

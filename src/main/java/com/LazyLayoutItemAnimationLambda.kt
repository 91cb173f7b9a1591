/*
 * Runs one suspend action on a LazyLayoutItemAnimation's animatables, chosen by kind. The
 * file-level suppressions let this code reach that class's internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import kotlinx.coroutines.CoroutineScope

/**
 * Действие над анимациями элемента [LazyLayoutItemAnimation], выбранное по [kind]:
 * - 0: мгновенно выставляет `p` в `1f`;
 * - 1: останавливает `o`;
 * - иначе: останавливает `p`.
 */
class LazyLayoutItemAnimationLambda(
    val animation: LazyLayoutItemAnimation,
    val kind: Int,
) {
    /**
     * This must run in a coroutine because snapTo and stop are suspend calls.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                val animatable = animation.p
                // snapTo cancels any animation running on p and sets its value to 1f at once.
                animatable.snapTo(1f)
            }
            1 -> {
                val animatable = animation.o
                animatable.stop()
            }
            // Kind 2 and every kind other than 0 or 1 take the same path and stop p.
            2 -> {
                val animatable = animation.p
                animatable.stop()
            }
            else -> {
                val animatable = animation.p
                animatable.stop()
            }
        }
    }
}

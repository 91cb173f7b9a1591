/*
 * Runs two endless debug animations on helper.a and helper.b: one ping-pongs from 0 to 1 every 500
 * ms, the other ramps from 0 to 1 over 1000 ms and restarts. Neither suspending call completes by
 * itself, so each needs its own coroutine, ended by cancellation or stopAll. The suppressions
 * permit use of the helper's internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.animation.LookaheadAnimationVisualDebugHelper
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

abstract class VisualDebugAnimationCoroutine(private val helper: LookaheadAnimationVisualDebugHelper) {
    suspend fun animateFirst() {
        helper.a.
        snapTo(0f)

        // Because of the snapTo(0f) just before, each call starts from 0, wherever an earlier run
        // stopped.
        helper.a.animateTo(
            1f,
            infiniteRepeatable(
                animation = tween(
                    durationMillis = 500,
                    easing = LinearEasing
                ),
                repeatMode = RepeatMode.Reverse
            )
        )
    }

    suspend fun animateSecond() {
        helper.b.snapTo(0f)
        helper.b.animateTo(
            1f,
            infiniteRepeatable(
                animation = tween(
                        durationMillis = 1000,
                easing = LinearEasing
            ),
                repeatMode = RepeatMode.Restart
            )
        )
    }

    suspend fun stopAll() {
        // Stops a before b, one after the other, in a single call.
        helper.a.stop()
        helper.b.stop()
    }
}

/*
 * Wraps one suspending call so it can be passed where a suspend () -> Any is expected. Invoking it
 * calls animateTo on the state's f with the stored target and spec, and returns that result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.material3.AnalogTimePickerState

    class AnimateFloatSuspend(
        val state: AnalogTimePickerState,
        val targetPercent: Float,
        val animationSpec: AnimationSpec<Float>,
        val kind: Int
    ) : suspend () -> Any {
        override suspend fun invoke(): Any =
            state.f.animateTo(targetPercent, animationSpec)

    }

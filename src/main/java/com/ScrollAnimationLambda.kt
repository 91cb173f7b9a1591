/*
 * Animates a scroll from 0 to target, scrolling each frame by the gap between the animated value
 * and ref, which accumulates the distance actually consumed.
 */
package com

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.jvm.internal.Ref

suspend fun ScrollScope.scrollAnimation(target: Float, spec: AnimationSpec<Float>, ref: Ref.FloatRef) =
    animate(
        initialValue = 0f,
        targetValue = target,
        animationSpec = spec,
        block = { value: Float, _: Float -> ref.element += scrollBy(value - ref.element) }
    )

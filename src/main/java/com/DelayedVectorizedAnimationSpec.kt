/*
 * Wraps another vectorized animation spec and starts it delayNanos later. The duration grows by
 * the delay. During the delay the value stays at initialValue and the velocity at initialVelocity.
 * After that, the wrapped spec is queried with play time counted from the end of the delay.
 * Equality and hashing cover both the wrapped spec and the delay.
 */
package com

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.VectorizedAnimationSpec

internal class DelayedVectorizedAnimationSpec<V : androidx.compose.animation.core.AnimationVector>(private val spec: androidx.compose.animation.core.VectorizedAnimationSpec<V>, private val delayNanos: Long) : androidx.compose.animation.core.VectorizedAnimationSpec<V> {

    override fun equals(other: Any?): Boolean {
        if (!(other is DelayedVectorizedAnimationSpec<*>)) return false
        val castedSpec = other
        return castedSpec.delayNanos == delayNanos && castedSpec.spec == spec
    }

    override fun getDurationNanos(initialValue: V, targetValue: V, initialVelocity: V): Long {
        // For example, a 300 ms wrapped duration with a 100 ms delay gives 400 ms, in nanoseconds.
        return spec.getDurationNanos(initialValue, targetValue, initialVelocity) + delayNanos
    }

    override fun getValueFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V {
        if (playTimeNanos < delayNanos) return initialValue
        // With delayNanos 100_000_000 and playTimeNanos 150_000_000, the wrapped spec is asked for
        // 50_000_000.
        val normalizedPlayTime = playTimeNanos - delayNanos
        return spec.getValueFromNanos(normalizedPlayTime, initialValue, targetValue, initialVelocity)
    }

    override fun getVelocityFromNanos(playTimeNanos: Long, initialValue: V, targetValue: V, initialVelocity: V): V {
        if (playTimeNanos < delayNanos) return initialVelocity
        val normalizedPlayTime = playTimeNanos - delayNanos
        return spec.getVelocityFromNanos(normalizedPlayTime, initialValue, targetValue, initialVelocity)
    }

    override fun hashCode(): Int {
        val specHash = spec.hashCode()
        return delayNanos.hashCode() + specHash * 31
    }

    override val isInfinite: Boolean
        get() = spec.isInfinite
}

/*
 * Invoking it calls FlingScrollState.fling on the held state with 0f and returns that result
 * unchanged.
 */
package com

/**
 * 恢复时以 0f 重新进入 FlingScrollState.fling 的续体。
 */
internal class FloatValueContinuation(private val flingState: FlingScrollState) {
    suspend operator fun invoke(): Any? {
        val completableDeferred = FlingScrollState.fling(flingState, 0.0f)
        return completableDeferred
    }
}

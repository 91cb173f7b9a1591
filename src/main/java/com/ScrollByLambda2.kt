/*
 * An animation callback that treats each value as an absolute offset and scrolls only by the
 * difference from the last one.
 */
package com

import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import kotlin.jvm.internal.Ref

class ScrollByLambda2(
    private val lastOffset: Ref.FloatRef,
    private val scope: LazyLayoutScrollScope,
    private val index: Int,
) : (Float, Float) -> Unit {
    override fun invoke(
        value: Float,
        velocity: Float,
    ) {
        when (index) {
            0 -> {
                // lastOffset grows by what scrollBy consumed, not by what was asked. From 10, a
                // value of 25 asks for 15; if 12 is consumed, lastOffset becomes 22.
                lastOffset.element += scope.scrollBy(value - lastOffset.element)
            }
            else -> {
                lastOffset.element += scope.scrollBy(value - lastOffset.element)
            }
        }
    }
}

/*
 * One function type with three behaviors picked by kind: test p1 for equality with value, remove
 * value from a list, or return value for a Lottie frame info.
 */
package com

import com.airbnb.lottie.value.LottieFrameInfo
import kotlin.jvm.internal.Lambda

class ValueMatcherLambda(
    private val value: Any?,
    private val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> p1 == value
        1 -> (p1 as ArrayList<Any?>).remove(value)
        else -> {
            p1 as LottieFrameInfo<*>
            value
        }
    }
}

/*
 * Wraps a reference to the Int overload of min so it can be called as an ordinary two-argument
 * function.
 */
package com

import kotlin.jvm.internal.FunctionReferenceImpl

class IntMinFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    companion object {
        // Reference to the top-level kotlin.math min(Int, Int)
        @JvmField
        val MIN_INSTANCE = IntMinFunction(2, Class.forName("kotlin.math.MathKt"), "min", "min(II)I", 1)
    }

    /**
     * Each argument must be a Number and is truncated to Int first. For example, invoke(2.9, 5L)
     * compares 2 and 5 and returns 2.
     */
    override fun invoke(first: Any?, second: Any?): Any = minOf((first as Number).toInt(), (second as Number).toInt())
}

package com

// Tiny lambda that just returns 0
object IntToZeroLambda : Function1<Number, Int> {
    /**
     * Always returns 0 whatever the value; the toInt result is discarded.
     */
    override fun invoke(value: Number): Int {
        value.toInt()
        return 0
    }
}

/*
 * Passes each delta to scroller and adds the amount it returns to acc.
 */
package com

class ScrollDeltaAccumulator(
    val type: Int,
    val scroller: suspend (Float) -> Number
) {
    var acc: Float = 0f

    suspend fun accumulate(delta: Float) {
        val consumed = scroller(delta)
        acc = acc + consumed.toFloat()
    }
}

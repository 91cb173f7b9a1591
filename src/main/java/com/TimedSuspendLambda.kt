/*
 * Runs a stored function as a suspend call, with the return value shaped by the variant.
 */
package com

import kotlinx.coroutines.delay

class TimedSuspendLambda(
    private val block: Function1<*, *>,
    private val variant: Int,
) {
    suspend fun run(): Any? = when (variant) {
        // Waits about one 16 ms frame, then passes the current System.nanoTime.
        4 -> {
            delay(16)
            (block as (Long) -> Any?)(System.nanoTime())
        }
        0, 3, 5 -> {
            (block as suspend () -> Any?)()
            Unit
        }
        else -> (block as suspend () -> Any?)()
    }
}

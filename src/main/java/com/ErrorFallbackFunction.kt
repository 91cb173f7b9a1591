/*
 * RxJava error mapper that ignores the Throwable and returns a fallback: false in mode 0,
 * otherwise an Optional holding null.
 */
package com

import io.reactivex.functions.Function
import mcdonalds.dataprovider.ordering.Optional

class ErrorFallbackFunction(
    private val mode: Int
) : Function<Throwable, Any?> {

    override fun apply(e: Throwable): Any? = when (mode) {
        0 -> false
        else -> Optional<Nothing?>(null)
    }
}

/*
 * Adapts a typed one-argument callback to an untyped function, with the mode fixing the argument's
 * type.
 */
package com

import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import kotlinx.datetime.format.DateTimeFormatBuilder

class FunctionAdapter2(
    val callback: Function1<Any?, Any?>,
    val mode: Int,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            // Mode 0 returns a new SwipeToDismissBoxState built from the value, handing the
            // callback over as a (SwipeToDismissBoxValue) -> Boolean.
            0 -> return SwipeToDismissBoxState(
                p1 as SwipeToDismissBoxValue,
                callback as (SwipeToDismissBoxValue) -> Boolean,
            )
            1 -> callback(p1 as Boolean)
            else -> callback(p1 as DateTimeFormatBuilder)
        }
        // Modes other than 0 drop the callback's result.
        return Unit
    }
}

/*
 * Builds a pointer-input block chosen by action. Action 0 waits until every pointer is up. Any
 * other value waits for the next down press and consumes it.
 */
package com

import androidx.compose.foundation.gestures.awaitAllPointersUp
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope

class PointerGestureLambda(
    val action: Int
) {
    val block: suspend AwaitPointerEventScope.() -> Unit = {
        when (action) {
            0 -> awaitAllPointersUp()
            else -> {
                // requireUnconsumed = false also accepts a down press that another handler already
                // consumed.
                val down = awaitFirstDown(requireUnconsumed = false)
                down.consume()
            }
        }
    }
}

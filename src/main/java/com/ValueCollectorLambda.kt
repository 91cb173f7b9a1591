/*
 * Behaves in one of two ways depending on kind. Kind 0 appends the supplied Float to the given
 * list when it is non-null and returns whether it did. Any other kind sets a GraphicsLayerScope's
 * clip from the supplied Boolean and returns Unit.
 */
package com

import androidx.compose.ui.graphics.GraphicsLayerScope

class ValueCollectorLambda(
    val kind: Int,
    val value: () -> Any?
) : (Any?) -> Any {

    override fun invoke(argument: Any?): Any {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val values = argument as MutableList<Any?>
                // A supplied value that is neither null nor a Float throws ClassCastException
                // here.
                val current = value() as Float?
                val added: Boolean
                if (current == null) {
                    added = false
                } else {
                    values.add(current)
                    added = true
                }
                return added
            }
            else -> {
                (argument as GraphicsLayerScope).clip = value() as Boolean
                return Unit
            }
        }
    }
}

/*
 * Adapts one callback to several UI events, with mode choosing how the event argument uses a
 * shared MutableState. Modes 0 and 3 and the default store the argument and then forward it. Mode
 * 1 maps an offset through a stored layout result, mode 2 forwards the stored text, and mode 4
 * toggles an id in a stored set.
 */
package com

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import com.galsavik.ui.customcomponents.QuicklyReorderSection

class StateCallbackFunction(
    val state: MutableState<Any?>,
    val callback: (Any) -> Unit,
    val mode: Int
) : (Any?) -> Unit {

    /**
     * Takes the same arguments with callback and state swapped, and passes them on to the primary
     * constructor.
     */
    constructor(
        callback: (Any) -> Unit,
        state: MutableState<Any?>,
        mode: Int
    ) : this(state, callback, mode)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                p1 as TextLayoutResult
                state.value = p1
                callback(p1)
            }

            1 -> {
                p1 as Offset
                // This mode only reads state, so a TextLayoutResult must already be stored there,
                // for example by a mode 0 instance sharing it. While state holds null, the tap is
                // dropped.
                val layoutResult = state.value as TextLayoutResult?
                val offset = layoutResult?.getOffsetForPosition(p1)
                if (offset != null) {
                    callback(offset)
                }
            }

            2 -> {
                p1 as KeyboardActionScope
                // The KeyboardActionScope is ignored. A null or non-TextFieldValue state throws
                // when cast.
                val text = (state.value as TextFieldValue).text
                callback(text)
            }

            3 -> {
                p1 as String
                state.value = p1
                callback(p1)
            }

            4 -> {
                p1 as QuicklyReorderSection.Order
                val selectedIds = state.value as Set<String>
                // Toggles membership: with state {a, b}, id b leaves {a} and id c gives {a, b, c}.
                // A new set is assigned each time, and callback receives the id either way.
                state.value = if (selectedIds.contains(p1.id)) {
                    selectedIds.minus(p1.id)
                } else {
                    selectedIds.plus(p1.id)
                }
                callback(p1.id)
            }

            else -> {
                // Any mode outside 0 to 4 expects a Boolean argument.
                p1 as Boolean
                state.value = p1
                callback(p1)
            }
        }
    }
}

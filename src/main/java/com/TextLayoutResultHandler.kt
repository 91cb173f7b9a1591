/*
 * One callback that works in two modes around a shared layout state. Mode 0 stores each new text
 * layout and forwards it. Any other mode maps a pointer offset to a character offset in the last
 * stored layout.
 */
package com

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult

class TextLayoutResultHandler(
    val layoutState: MutableState<TextLayoutResult?>,
    val callback: (Any) -> Unit,
    val mode: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                val result = input as TextLayoutResult
                layoutState.value = result
                callback(result)
            }
            else -> {
                val offset = input as Offset
                val layout = layoutState.value
                // Before any layout has been stored, the offset is dropped and the callback is not
                // called.
                if (layout != null) {
                    val position = layout.getOffsetForPosition(offset)
                    callback(position)
                }
            }
        }
    }
}

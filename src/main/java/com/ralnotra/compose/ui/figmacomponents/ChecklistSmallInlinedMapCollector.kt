/*
 * Converts each emitted input mode into a Boolean for the downstream collector.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.ui.input.InputMode
import kotlinx.coroutines.flow.FlowCollector

class ChecklistSmallInlinedMapCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<InputMode> {
    /**
     * Only Keyboard gives true, and every other mode, such as Touch, gives false.
     */
    override suspend fun emit(value: InputMode) = collector.emit(value == InputMode.Keyboard)
}

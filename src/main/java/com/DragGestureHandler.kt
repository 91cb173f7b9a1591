/*
 * Installs one of two pointer-input behaviours, picked by mode: horizontal drags routed through a
 * callback built from a coroutine scope, pager state and list, or range-slider handling driven by
 * a job. The untyped constructor arguments are cast for the chosen mode, so a mismatched mode and
 * argument set fails with ClassCastException once input handling starts.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.RangeSliderState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

// mode 0 handles horizontal drags for a pager; any other mode drives a range slider.
class DragGestureHandler(
    val mode: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val scope = this
        when (mode) {
            0 -> {
                val b = primary as CoroutineScope
                val c = secondary as PagerState
                val d = tertiary as List<*>
                scope.detectHorizontalDragGestures(
                    onHorizontalDrag = ComposeCallbackDispatcher(22, b, c, d)
                )
            }
            else -> {
                val b = primary as RangeSliderState
                val ip = IntSizeSpringSpec(21, b, secondary as MutableInteractionSource, tertiary as MutableInteractionSource)
                // coroutineScope keeps invoke suspended until every coroutine started in this
                // scope has finished, tying them to this pointer input.
                coroutineScope {
                    TextFieldDecoratorJob(scope, b, ip).invoke(this)
                }
            }
        }
    }
}

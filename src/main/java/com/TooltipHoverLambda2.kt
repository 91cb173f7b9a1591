/*
 * Reads main-pass pointer events in an endless loop and, for mouse input only, shows the tooltip
 * when the pointer enters and dismisses it when the pointer exits. show() suspends, so it runs in
 * a launched coroutine, while dismiss() is called directly; the loop ends only when the pointer
 * input coroutine is cancelled.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com

import androidx.compose.foundation.BasicTooltipState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun AwaitPointerEventScope.tooltipHover(
    coroutineScope: CoroutineScope,
    state: BasicTooltipState,
) {
    while (true) {
        awaitPointerEvent(PointerEventPass.Main).let { event ->
            if (event.changes[0].type == PointerType.Mouse) {
                when (event.type) {
                    PointerEventType.Enter -> {
                        coroutineScope.launch {
                            state.show()
                        }
                    }

                    PointerEventType.Exit -> state.dismiss()
                }
            }
        }
    }
}

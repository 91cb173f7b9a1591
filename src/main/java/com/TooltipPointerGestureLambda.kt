/*
 * Chooses a tooltip pointer mode from bodyVersion. A value of 0 runs TooltipGestureBlock through
 * awaitEachGesture, once for every gesture. Any other value runs TooltipPointerBlock once inside
 * awaitPointerEventScope.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com

import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

suspend fun PointerInputScope.runTooltipPointerGesture(
    bodyVersion: Int,
    scope: CoroutineScope,
    state: BasicTooltipState
) {
    if (bodyVersion == 0) {
        awaitEachGesture(TooltipGestureBlock(scope, state, null))
    } else {
        awaitPointerEventScope(TooltipPointerBlock(scope, state, null))
    }
}

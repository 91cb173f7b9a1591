/*
 * Draws one row of a wheel picker. The row is a box whose height is the picker height split evenly
 * over the visible rows. Its alpha and X rotation come from the row's position in the snapping
 * list. The caller's item content is centered inside it.
 */
@file:OptIn(dev.chrisbanes.snapper.ExperimentalSnapperApi::class)

package com

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.DpSize
import com.ralderex.wheel_picker_compose.core.calculateAnimatedAlpha
import com.ralderex.wheel_picker_compose.core.calculateAnimatedRotationX
import dev.chrisbanes.snapper.LazyListSnapperLayoutInfo

@Composable
internal fun WheelPickerItemContent(
    listState: LazyListState,
    layoutInfo: LazyListSnapperLayoutInfo,
    visibleItemsCount: Int,
    size: DpSize,
    itemTextContent: @Composable LazyItemScope.(index: Int) -> Unit,
    scope: LazyItemScope,
    index: Int
) {
    val rotation = calculateAnimatedRotationX(listState, layoutInfo, index, visibleItemsCount)
    // Keyed on rotation, so a new graphics-layer block is built only when the rotation value
    // changes.
    val rotationKey = remember(rotation) { ConstraintTransformLambda2(rotation, 7) }

    // For example, a 300.dp picker showing 5 items gives rows 60.dp tall, each as wide as the
    // picker.
    Box(
        modifier = Modifier
            .height(size.height / visibleItemsCount)
            .width(size.width)
            .alpha(calculateAnimatedAlpha(listState, layoutInfo, index, visibleItemsCount))
            .graphicsLayer(rotationKey),
        contentAlignment = Alignment.Center
    ) {
        // Runs the caller's content in the lazy item scope with this row's index.
        itemTextContent.invoke(scope, index)
    }
}

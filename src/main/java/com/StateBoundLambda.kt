/*
 * Implements several Compose callbacks over one State, with kind choosing the branch. The branches
 * draw a background color or a switch track line, forward offsets and floats to a stored function,
 * bind an ExoPlayer to a PlayerView, set a layer's alpha, or turn a Dp into a pixel IntOffset.
 * state.value is read on every call, so each call sees the current value. Both param and that
 * value must have the types the chosen branch casts to.
 */
package com

import androidx.compose.material.SwitchKt
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView

/**
 * Shared lambda body over a single [State]; [kind] selects which body runs.
 */
class StateBoundLambda(val state: State<*>, val kind: Int) : (Any) -> Any? {
    override fun invoke(param: Any): Any? = when (kind) {
        0 -> {
            val scope = param as DrawScope
            val color = state.value as Color
            // An unspecified color skips drawing entirely.
            if (color != Color.Unspecified) scope.drawRect(color)
            Unit
        }
        1 -> (state.value as (Offset) -> Unit)(param as Offset)
        2 -> (state.value as (Float) -> Unit)(param as Float)
        3 -> {
            (param as PlayerView).player = state.value as ExoPlayer?
            Unit
        }
        4 -> {
            (param as GraphicsLayerScope).alpha = (state.value as Number).toFloat()
            Unit
        }
        5 -> {
            (param as GraphicsLayerScope).alpha = (state.value as Number).toFloat()
            Unit
        }
        // The pixel value is negated, so the offset points up: 8.dp at density 2 gives
        // IntOffset(0, -16).
        6 -> IntOffset(0, -with(param as Density) { (state.value as Dp).roundToPx() })
        7 -> (state.value as (Offset) -> Offset)(param as Offset)
        8 -> (state.value as (Float) -> Number)(param as Float).toFloat()
        9 -> {
            val scope = param as DrawScope
            val trackWidth = SwitchKt.a
            val value = state.value as Color
            // trackHeight serves as the line's length in pixels, taken from SwitchKt.a.
            val trackHeight = with(scope) { trackWidth.toPx() }
            val strokeWidth = with(scope) { SwitchKt.b.toPx() }
            // Insetting both ends by half the stroke keeps the round caps within the length: with
            // a length of 34 px and a stroke of 14 px, the line runs from x 7 to x 27.
            val half = strokeWidth / 2
            val start = Offset(half, scope.center.y)
            val end = Offset(trackHeight - half, scope.center.y)
            scope.drawLine(value, start, end, strokeWidth, StrokeCap.Round)
        }
        // Kinds 10 and 11 behave the same, giving a positive horizontal offset: 8.dp at density 2
        // gives IntOffset(16, 0).
        10 -> IntOffset(with(param as Density) { (state.value as Dp).roundToPx() }, 0)
        11 -> IntOffset(with(param as Density) { (state.value as Dp).roundToPx() }, 0)
        12 -> {
            (param as GraphicsLayerScope).alpha = (state.value as Number).toFloat()
            Unit
        }
        13 -> {
            (param as GraphicsLayerScope).alpha = (state.value as Number).toFloat()
            Unit
        }
        14 -> {
            (param as GraphicsLayerScope).alpha = (state.value as Number).toFloat()
            Unit
        }
        else -> (state.value as (Offset) -> Unit)(param as Offset)
    }
}

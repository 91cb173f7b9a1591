/*
 * Packs many small one-argument lambdas into one class. The kind, fixed at construction, picks a
 * branch. A branch may cast the argument to a semantics, graphics-layer or draw scope, or ignore
 * it. It then calls action and either applies the result to that scope or returns it. The argument
 * and action's result must match the chosen branch, or a cast throws ClassCastException.
 */
package com

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.IntOffset
import io.ktor.utils.io.ByteReadChannel
import kotlin.math.roundToInt

/** Shared single-argument callback; [kind] selects how the argument and [action]'s result are used. */
class ImeDoneCallback(val kind: Int, val action: () -> Any?) : (Any?) -> Any? {
    /**
     * Any kind not listed falls to the else branch. That branch rounds action's number into an
     * IntOffset with y fixed at 0, e.g. 2.6 becomes IntOffset(3, 0).
     */
    override fun invoke(argument: Any?): Any? = when (kind) {
        0 -> { val sem = argument as SemanticsPropertyReceiver
            // Semantics branches mark the node as a button. The click handler runs action and
            // returns true to report that the click was handled.
            sem.role = Role.Button; sem.onClick { action(); true }
            Unit }
        1 -> { val gl = argument as GraphicsLayerScope
            // Alpha is read from action, which may return any Number, e.g. Int 1 becomes 1.0f.
            gl.alpha = (action() as Number).toFloat()
            Unit }
        2 -> { val gl = argument as GraphicsLayerScope
            gl.alpha = (action() as Number).toFloat()
            Unit }
        3 -> { action()
            Unit }
        4 -> { val sem = argument as SemanticsPropertyReceiver
            sem.role = Role.Button; sem.onClick { action(); true }
            Unit }
        5 -> { action()
            Unit }
        6 -> { action()
            Unit }
        7 -> { action()
            Unit }
        // Returns action's result itself instead of Unit.
        8 -> { action() }
        9 -> { val scope = argument as DrawScope
            // Here action must produce a Color. No offset or size is given, so the rectangle
            // covers the whole draw area.
            scope.drawRect(color = (action as () -> Color)())
            Unit }
        // Passes the channel back to the caller instead of Unit.
        10 -> { action() as ByteReadChannel }
        11 -> { action()
            Unit }
        12 -> { action()
            Unit }
        13 -> { action()
            Unit }
        14 -> { val sem = argument as SemanticsPropertyReceiver
            sem.role = Role.Button; sem.onClick { action(); true }
            Unit }
        15 -> { val sem = argument as SemanticsPropertyReceiver
            sem.role = Role.Button; sem.onClick { action(); true }
            Unit }
        16 -> { action()
            Unit }
        17 -> { action()
            Unit }
        18 -> { action()
            Unit }
        19 -> { action()
            Unit }
        20 -> { action()
            Unit }
        21 -> { val gl = argument as GraphicsLayerScope
            gl.alpha = (action() as Number).toFloat()
            Unit }
        22 -> { val sem = argument as SemanticsPropertyReceiver
            // A NaN progress becomes 0f, while other values pass through unchanged, e.g. 0.4f
            // stays 0.4f within the fixed 0f..1f range.
            sem.progressBarRangeInfo = ProgressBarRangeInfo((action() as Float).takeIf { !it.isNaN() } ?: 0f, 0f..1f)
            Unit }
        23 -> { val sem = argument as SemanticsPropertyReceiver
            sem.progressBarRangeInfo = ProgressBarRangeInfo((action() as Float).takeIf { !it.isNaN() } ?: 0f, 0f..1f)
            Unit }
        24 -> { val sem = argument as SemanticsPropertyReceiver
            // Unlike the other semantics branches, this one sets only the click action and no
            // button role.
            sem.onClick { action(); true }
            Unit }
        25 -> { action() as Offset }
        26 -> { action() }
        // Any Number result is returned as a Float.
        27 -> { (action() as Number).toFloat() }
        28 -> { val sem = argument as SemanticsPropertyReceiver
            sem.role = Role.Button; sem.onClick { action(); true }
            Unit }
        else -> { IntOffset((action() as Number).toFloat().roundToInt(), 0) }
    }
}

/*
 * Runs one of several bodies, chosen by mode, that apply the captured fraction. Modes 0 to 4 write
 * it onto the constraint reference that the scope's id names: as alpha, as a horizontal or
 * vertical chain weight, or as a horizontal or vertical bias. Any other mode draws a rectangle
 * outline scaled by the fraction. The target's type depends on the mode and is cast unchecked, so
 * a wrong target throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.State
import androidx.constraintlayout.compose.Visibility
import androidx.constraintlayout.core.state.ConstraintReference
import kotlin.jvm.internal.Lambda

/**
 * Constraint and debug-drawing lambdas; [mode] picks the body, [scope] and [fraction] are its captures.
 */
class ConstraintTransformLambda(
  private val scope: Any,
  private val fraction: Float,
  private val mode: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

  /**
   * Fixes the mode at 2, so objects built this way always set horizontal bias.
   */
  constructor(fraction: Float, scope: ConstrainScope) : this(scope, fraction, 2)

  override fun invoke(target: Any?): Any? {
    when (mode) {
      // Alpha is set only when the scope is not Invisible; otherwise the reference is left
      // unchanged.
      0 -> { if ((scope as ConstrainScope).visibility != Visibility.Invisible) (target as ConstraintReference).alpha(fraction) ; return Unit }
      1 -> { (target as State).constraints((scope as ConstrainScope).id).setHorizontalChainWeight(fraction) ; return Unit }
      // Mirrors the bias in right-to-left layouts, so a fraction of 0.25 becomes 0.75.
      2 -> { val f = if ((target as State).layoutDirection == LayoutDirection.Rtl) 1f - fraction else fraction ; target.constraints((scope as ConstrainScope).id).horizontalBias(f) ; return Unit }
      3 -> { (target as State).constraints((scope as ConstrainScope).id).verticalBias(fraction) ; return Unit }
      4 -> { (target as State).constraints((scope as ConstrainScope).id).setVerticalChainWeight(fraction) ; return Unit }
      else -> {
        val d = target as DrawScope
        val m = scope as Measurer
        // Example: a 200 by 100 layout at fraction 0.5 gives a 100 by 50 box, which on a 300 by
        // 200 canvas runs from (100, 75) to (200, 125).
        val w = m.layoutCurrentWidth * fraction; val h = m.layoutCurrentHeight * fraction
        val cx = (d.size.width - w) / 2f; val cy = (d.size.height - h) / 2f
        val rx = cx + w; val by = cy + h
        d.drawLine(Color.White, Offset(cx, cy), Offset(rx, cy))
        d.drawLine(Color.White, Offset(rx, cy), Offset(rx, by))
        d.drawLine(Color.White, Offset(rx, by), Offset(cx, by))
        d.drawLine(Color.White, Offset(cx, by), Offset(cx, cy))
        // A black copy of the white outline follows, shifted one pixel right and down.
        d.drawLine(Color.Black, Offset(cx + 1f, cy + 1f), Offset(rx + 1f, cy + 1f))
        d.drawLine(Color.Black, Offset(rx + 1f, cy + 1f), Offset(rx + 1f, by + 1f))
        d.drawLine(Color.Black, Offset(rx + 1f, by + 1f), Offset(cx + 1f, by + 1f))
        d.drawLine(Color.Black, Offset(cx + 1f, by + 1f), Offset(cx + 1f, cy + 1f))
        return Unit
      }
    }
  }
}

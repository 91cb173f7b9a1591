/*
 * Wraps a Measurer and its measurables as a placement callback that lays out the children when run
 * in a placement scope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

class ConstraintLayoutBlock(
  private val measurer: Measurer,
  private val measurables: List<Measurable>,
  private val mode: Int
) : (Placeable.PlacementScope) -> Unit {
  public override operator fun invoke(it: Placeable.PlacementScope) {
    // Child positions come from the measurer.
    measurer.performLayout(it, measurables)
  }
}

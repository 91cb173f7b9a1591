/*
 * Saves the old anchors first, then writes the new anchors, resistance, thresholds and velocity
 * threshold into the state. Finally it hands old and new anchors to processNewAnchors. Because it
 * suspends, the caller must invoke it from a coroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com

import androidx.compose.material.ResistanceConfig
import androidx.compose.material.SwipeableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Applies new anchors, resistance, thresholds and velocity threshold to a [SwipeableState]
 * and lets the state process the change from its previous anchors.
 */
public class SwipeableAnchorsUpdate(
  private val state: SwipeableState<Any?>,
  private val newAnchors: Map<Float, Any?>,
  private val resistance: ResistanceConfig?,
  private val density: Density,
  private val thresholdsFunction: Function2<Any?, Any?, Any?>,
  private val velocityThreshold: Float
) {
  public suspend operator fun invoke() {
    // Read before overwriting, because processNewAnchors needs the previous map to compare
    // against.
    val oldAnchors = state.anchors
    state.anchors = newAnchors
    state.resistance = resistance
    val calculatedValThresholdsFunction = thresholdsFunction
    // The thresholds object captures the new anchors, the function and the density, with 6 as its
    // first argument.
    state.thresholds = SwipeThresholds(6, newAnchors, calculatedValThresholdsFunction, density)
    // The value is treated as dp and converted to pixels. For example, 125 at density 2 gives 250
    // px.
    state.velocityThreshold = with(density) { Dp(velocityThreshold).toPx() }
    // Runs last, so the state already holds the new resistance, thresholds and velocity threshold
    // when it reacts.
    state.processNewAnchors(oldAnchors,newAnchors)
  }
}

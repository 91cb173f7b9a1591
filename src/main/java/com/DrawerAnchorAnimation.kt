/*
 * Builds the anchored-drag action that moves a drawer to a target anchor. It animates from the
 * drawer's current offset to that anchor's position with the given velocity and spec, passing each
 * frame to dragTo.
 */
package com

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animate
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue

fun drawerAnchorAnimation(
  drawerState: DrawerState,
  initialVelocity: Float,
  animationSpec: AnimationSpec<Float>,
): suspend AnchoredDragScope.(DraggableAnchors<DrawerValue>, DrawerValue) -> Unit = { anchors, targetValue ->
  val targetOffset = anchors.positionOf(targetValue)
  if (!targetOffset.isNaN()) {
    // A drawer with no offset yet (NaN) animates from 0, while a NaN target position skips the
    // animation entirely.
    var prev = if (drawerState.currentOffset.isNaN()) 0f else drawerState.currentOffset
    animate(prev, targetOffset, initialVelocity, animationSpec) { value, velocity ->
      dragTo(value, velocity)
      prev = value
    }
  }
}

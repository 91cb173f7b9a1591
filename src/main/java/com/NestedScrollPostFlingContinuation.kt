/*
 * A suspend function object that reports a post-fling to the node with both velocities set to zero
 * and returns the node's result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.input.nestedscroll.NestedScrollNode
import androidx.compose.ui.unit.Velocity

public class NestedScrollPostFlingContinuation(
  private val node: NestedScrollNode) {
  public suspend operator fun invoke(): Velocity = node.onPostFling(Velocity.Zero, Velocity.Zero)
  }

/*
 * Handles a tap by launching a TimedStateCoroutine on the stored scope when a callback is present.
 * Case 0 passes callback then state; every other index passes state then callback. The tap Offset
 * is never read.
 */
package com

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TapLaunchFunction1 : Function1<Offset, Unit> {
  @JvmField val caseIndex: Int
  @JvmField val state: MutableState<*>
  @JvmField val callback: Function0<Unit>?
  @JvmField val scope: CoroutineScope

  constructor(
    caseIndex: Int,
    isClickedState: MutableState<*>,
    clickAnimation: Function0<Unit>?,
    scope: CoroutineScope,
  ) {
    this.caseIndex = caseIndex
    this.state = isClickedState
    this.callback = clickAnimation
    this.scope = scope
  }

  override fun invoke(it: Offset): Unit {
        when (caseIndex) {
              0 -> {
                  val interactionSource = state
                  val onLongClick = callback
                  // With a null callback the tap does nothing and no coroutine starts.
                  if (onLongClick != null) {
                      scope.launch(block = TimedStateCoroutine(onLongClick, interactionSource, null, 0))
                  }
              }

              else -> {
                  val isClicked = state
                  val clickAnimation = callback
                  if (clickAnimation != null) {
                      scope.launch(block = TimedStateCoroutine(isClicked, clickAnimation, null))
                  }
              }
          }
        return Unit
  }
}

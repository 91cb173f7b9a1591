@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package com

import androidx.compose.foundation.BasicTooltipState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches a change of [tooltipState] in [scope]. The constructor taking the scope first
 * selects mode 0, the one taking the tooltip state first selects mode 1.
 */
public class TooltipStateAction private constructor(
  private val mode: Int,
  private val tooltipState: BasicTooltipState,
  private val scope: CoroutineScope,
) : Function0<Any> {
  public constructor(tooltipState: BasicTooltipState, scope: CoroutineScope) : this(1, tooltipState, scope)

  public constructor(scope: CoroutineScope, tooltipState: BasicTooltipState) : this(0, tooltipState, scope)

  /**
   * Mode 0 always shows the tooltip and returns true; any other mode may dismiss it and returns
   * Unit.
   */
  override fun invoke(): Any = when (mode) {
    0 -> {
      scope.launch { tooltipState.show() }
      true
    }
    else -> {
      // No coroutine is launched when the tooltip is already hidden.
      if (tooltipState.isVisible) {
        scope.launch { tooltipState.dismiss() }
      }
      Unit
    }
  }
}

/*
 * Models the tracking screen's states: Loading is the view model's initial value, followed by
 * Error with an optional throwable, or Data holding the tracked OrderValues.
 */
package com.ralnotra.mds.deliverytracking

import androidx.compose.runtime.internal.StabilityInferred
import app.gmal.mop.mcd.order.internalmodels.OrderValues

@StabilityInferred(parameters = 1)
public sealed class UiState {
  @StabilityInferred(parameters = 1)
  public object Loading : UiState()

  @StabilityInferred(parameters = 0)
  public data class Error(
    public val throwable: Throwable? = null
  ) : UiState()

  @StabilityInferred(parameters = 0)
  public data class Data(
    public val orderValues: OrderValues
  ) : UiState()
}

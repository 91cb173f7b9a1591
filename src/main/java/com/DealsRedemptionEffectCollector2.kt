/*
 * Collects the view model's effect flow for as long as the caller's coroutine runs. Each effect
 * goes to a collector that holds the six screen states, so effects only change state and never
 * draw anything directly.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsViewModel

/**
 * Collects the effects of the deals redemption view model and hands them to the screen states.
 */
public class DealsRedemptionEffectCollector2(
  private val `$viewModel`: DealsRedemptionDetailsViewModel,
  private val `$showCheckIn`: MutableState<Boolean?>,
  private val `$dealsRedemptionDetails`: MutableState<*>,
  private val `$showBarcodeSheet`: MutableState<Boolean?>,
  private val `$showConfirmationSheet`: MutableState<Boolean?>,
  private val `$showFailure`: MutableState<Boolean?>,
  private val `$redemptionRegenEmergeBarcode`: MutableState<String?>
) {
  /**
   * collect suspends until the flow completes or the coroutine is cancelled, so this must run
   * inside a coroutine tied to the screen's lifetime.
   */
  public suspend operator fun invoke() {
    this@DealsRedemptionEffectCollector2.`$viewModel`.effect.collect(
        DealsRedemptionEffectFlowCollector(
            this@DealsRedemptionEffectCollector2.`$showCheckIn`,
            this@DealsRedemptionEffectCollector2.`$dealsRedemptionDetails`,
            this@DealsRedemptionEffectCollector2.`$showBarcodeSheet`,
            this@DealsRedemptionEffectCollector2.`$showConfirmationSheet`,
            this@DealsRedemptionEffectCollector2.`$showFailure`,
            this@DealsRedemptionEffectCollector2.`$redemptionRegenEmergeBarcode`))
  }
}

/*
 * Forwards a LoyaltyCardPressed event and its emitter to DealsViewModel.onLoyaltyCardPressed,
 * returning its result.
 */
package com.ralnotra.presentation.deals

import com.telnevel.revolver.Emitter

class LoyaltyCardPressedHandler(private val receiver: DealsViewModel) {
  suspend operator fun invoke(loyaltyCardPressed: DealsEvent.LoyaltyCardPressed, emitter: Emitter) =
      receiver.onLoyaltyCardPressed(loyaltyCardPressed, emitter)
}

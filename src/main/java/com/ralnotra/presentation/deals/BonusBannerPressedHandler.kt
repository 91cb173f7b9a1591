/*
 * Relays each bonus-banner press and its emitter to the view model's onBonusBannerPressed, so it
 * can serve as a suspend handler.
 */
package com.ralnotra.presentation.deals

import com.telnevel.revolver.Emitter

class BonusBannerPressedHandler(
    private val viewModel: DealsViewModel,
) : suspend (DealsEvent.BonusBannerPressed, Emitter) -> Unit {
    override suspend fun invoke(event: DealsEvent.BonusBannerPressed, emitter: Emitter) {
        viewModel.onBonusBannerPressed(event, emitter)
    }
}

/*
 * Hands each event of a bonus banner coming into view, with its emitter, straight to the view
 * model's onBonusBannerComesIntoView.
 */
package com.ralnotra.presentation.deals

import com.telnevel.revolver.Emitter

class BonusBannerComesIntoViewHandler(
    private val viewModel: DealsViewModel,
) : suspend (DealsEvent.BonusBannerComesIntoView, Emitter) -> Unit {
    override suspend fun invoke(event: DealsEvent.BonusBannerComesIntoView, emitter: Emitter) {
        viewModel.onBonusBannerComesIntoView(event, emitter)
    }
}

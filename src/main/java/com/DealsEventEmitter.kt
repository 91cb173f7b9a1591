/*
 * Routes a one-argument callback to the deals view model. `id` picks which DealsEvent is emitted
 * and how the argument is cast: id 0 expects a RewardsData, and every other id expects an Int.
 */
package com

import com.ralnotra.compose.ui.figmacomponents.RewardsData
import com.ralnotra.core.deals.DealsOfferKey
import com.ralnotra.presentation.deals.DealsEvent
import com.ralnotra.presentation.deals.DealsViewModel

class DealsEventEmitter(
    private val viewModel: DealsViewModel,
    private val id: Int,
) : Function1<Any?, Unit> {
    override fun invoke(argument: Any?) {
        when (id) {
            0 -> (argument as RewardsData).let {
                // Copies the reward's offer id and instance id into a new DealsOfferKey for the
                // event.
                val offerKey = DealsOfferKey(
                    it.offerKey.offerId,
                    it.offerKey.offerInstanceUniqueId,
                )
                viewModel.emit(DealsEvent.RewardComesIntoView(offerKey))
            }
            1 -> (argument as Int).let {
                viewModel.emit(DealsEvent.BonusBannerPressed(it))
            }
            else -> (argument as Int).let {
                viewModel.emit(DealsEvent.BonusBannerComesIntoView(it))
            }
        }
    }
}

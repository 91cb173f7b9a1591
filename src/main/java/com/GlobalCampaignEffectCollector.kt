/*
 * Suspends while collecting the view model's effect flow, handing each effect to a
 * CampaignEffectCollector built from the dismissed and effect states.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.globalcampaign.GlobalCampaignEffect
import com.ralnotra.presentation.globalcampaign.GlobalCampaignViewModel

class GlobalCampaignEffectCollector(
    val viewModel: GlobalCampaignViewModel,
    val effectState: MutableState<GlobalCampaignEffect?>,
    val dismissedState: MutableState<Boolean>,
) {
    /**
     * Returns only when the flow completes, or throws when the calling coroutine is cancelled.
     */
    suspend fun collect() {
        viewModel.effect.collect(CampaignEffectCollector(dismissedState, effectState))
    }
}

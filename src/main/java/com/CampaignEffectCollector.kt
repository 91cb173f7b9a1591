/*
 * Collects campaign effects into Compose state: a ShowDialog effect turns dialogVisible on and
 * stores the effect, while Navigation effects change nothing.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.globalcampaign.GlobalCampaignEffect
import kotlinx.coroutines.flow.FlowCollector

class CampaignEffectCollector(val dialogVisible: MutableState<Boolean>, val currentEffect: MutableState<GlobalCampaignEffect?>) : FlowCollector<GlobalCampaignEffect> {
    override suspend fun emit(effect: GlobalCampaignEffect) {
        when (effect) {
            is GlobalCampaignEffect.Navigation -> {
                /* navigation effects are ignored here */
            }

            is GlobalCampaignEffect.ShowDialog -> {
                dialogVisible.value = true
                // A later ShowDialog overwrites the stored effect rather than queueing it.
                currentEffect.value = effect
            }
        }
    }
}

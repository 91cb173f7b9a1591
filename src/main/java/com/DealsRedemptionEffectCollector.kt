/*
 * Routes redemption-details effects from a flow into Compose state. Each dialog effect is stored
 * in its own state holder, and that dialog's visibility flag is set to true, so UI reading those
 * states can show the matching dialog. Navigation effects do nothing here, and any other subtype
 * throws NoWhenBranchMatchedException. This collector only ever raises the flags and never clears
 * a stored effect, so resetting them is left to the readers.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.dealsredemptiondetails.DealsRedemptionDetailsEffect
import kotlinx.coroutines.flow.FlowCollector

class DealsRedemptionEffectCollector(
    private val alreadyScannedEffect: MutableState<DealsRedemptionDetailsEffect?>,
    private val alreadyScannedVisible: MutableState<Boolean>,
    private val usedEffect: MutableState<DealsRedemptionDetailsEffect?>,
    private val usedVisible: MutableState<Boolean>,
    private val unreserveEffect: MutableState<DealsRedemptionDetailsEffect?>,
    private val unreserveVisible: MutableState<Boolean>
) : FlowCollector<DealsRedemptionDetailsEffect> {
    override suspend fun emit(value: DealsRedemptionDetailsEffect) {
        val effect = value
        when (effect) {
            is DealsRedemptionDetailsEffect.ShowAlreadyScannedDialog -> {
                alreadyScannedEffect.value = effect
                alreadyScannedVisible.value = true
            }
            is DealsRedemptionDetailsEffect.Navigation -> {
            }
            is DealsRedemptionDetailsEffect.ShowUsedDialog -> {
                usedEffect.value = effect
                usedVisible.value = true
            }
            is DealsRedemptionDetailsEffect.ShowUnreserveDialog -> {
                unreserveEffect.value = effect
                unreserveVisible.value = true
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

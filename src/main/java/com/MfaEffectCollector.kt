/*
 * Turns MFA screen effects into UI state: a logout-dialog effect sets logoutVisible to true, an
 * auto-fill effect stores its code in autoFillCode, and this collector ignores navigation effects.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.mfa.MfaEffect
import kotlinx.coroutines.flow.FlowCollector

class MfaEffectCollector(
    @JvmField val logoutVisible: MutableState<Boolean>,
    @JvmField val autoFillCode: MutableState<String?>
) : FlowCollector<MfaEffect> {
    override suspend fun emit(effect: MfaEffect) {
        when (effect) {
            is MfaEffect.ShowLogoutDialog -> logoutVisible.value = true
            is MfaEffect.AutoFillMfaCode -> autoFillCode.value = effect.code
            is MfaEffect.Navigation -> Unit
        }
    }
}

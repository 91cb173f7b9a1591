/*
 * Inputs to the loyalty info screen: appearing with a params string, and the continue action.
 */
package com.ralnotra.presentation.loyaltyinfo

import com.telnevel.revolver.RevolverEvent

sealed class LoyaltyInfoEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : LoyaltyInfoEvent()
    data object LoyaltyInfoContinue : LoyaltyInfoEvent()
}

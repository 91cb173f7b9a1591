/*
 * Events for C3 deal details as RevolverEvent subtypes: six payload-free presses as data objects,
 * plus ViewAppeared.
 */
package com.ralnotra.presentation.c3dealDetails

import com.telnevel.revolver.RevolverEvent

sealed class C3DealDetailsEvent : RevolverEvent {
    data object DismissPressed : C3DealDetailsEvent()
    data object RedeemPressed : C3DealDetailsEvent()
    data object TermsAndConditionsPressed : C3DealDetailsEvent()
    data object ParticipatingRestaurantsPressed : C3DealDetailsEvent()
    data object EligibleItemsPressed : C3DealDetailsEvent()
    data object HowRewardsWorkPressed : C3DealDetailsEvent()
    /**
     * The only case carrying data; as a data class, two ViewAppeared events with equal params
     * strings compare equal.
     */
    data class ViewAppeared(val params: String) : C3DealDetailsEvent()
}

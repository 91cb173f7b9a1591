/*
 * Inputs deals redemption receives as RevolverEvent subtypes; the class is sealed, so a when over
 * them can be exhaustive.
 */
package com.ralnotra.presentation.dealsredemption

import com.ralnotra.presentation.dealsredemption.models.DealsRedemptionItem
import com.telnevel.revolver.RevolverEvent

sealed class DealsRedemptionEvent : RevolverEvent {
    /**
     * Only two events carry data, this params string and the pressed item's redemption type; the
     * others are singleton data objects.
     */
    data class ViewAppeared(
        val params: String,
    ) : DealsRedemptionEvent()
    data object OneRewardPerOrderContinuePressed : DealsRedemptionEvent()
    data object CancelPressed : DealsRedemptionEvent()
    data object RedeemPressed : DealsRedemptionEvent()
    data class RedemptionItemPressed(
        val redemptionType: DealsRedemptionItem.DealsRedemptionType,
    ) : DealsRedemptionEvent()
    data object SomethingWentWrongRetryPressed : DealsRedemptionEvent()
}

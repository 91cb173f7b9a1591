package com.ralnotra.presentation.loyaltyfollowup

import com.telnevel.revolver.RevolverEvent

sealed class LoyaltyFollowUpEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : LoyaltyFollowUpEvent()
    data object LoyaltyFollowUpContinue : LoyaltyFollowUpEvent()
    data object LoyaltyFollowUpPostpone : LoyaltyFollowUpEvent()
    data class SubmitLoyaltyConsent(val accepted: Boolean) : LoyaltyFollowUpEvent()
}

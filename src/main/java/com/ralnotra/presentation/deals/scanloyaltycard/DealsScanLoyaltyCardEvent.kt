/*
 * Lists the inputs the scan-loyalty-card screen handles: a help tap, the view appearing with a
 * parameter string, and scanned code changes.
 */
package com.ralnotra.presentation.deals.scanloyaltycard

import com.telnevel.revolver.RevolverEvent

sealed class DealsScanLoyaltyCardEvent : RevolverEvent {
    data object ProblemsWithScanningPressed : DealsScanLoyaltyCardEvent()
    data class ViewAppeared(val params: String) : DealsScanLoyaltyCardEvent()
    /**
     * The code is nullable, so an update may carry no code.
     */
    data class LoyaltyCodeUpdate(val code: String?) : DealsScanLoyaltyCardEvent()
}

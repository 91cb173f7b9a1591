/*
 * Events for the problem-with-scanning screen: a loyalty code update that may be null, and the
 * view appearing with a params string.
 */
package com.ralnotra.presentation.dealsproblemwithscanning

import com.telnevel.revolver.RevolverEvent

sealed class DealsProblemWithScanningEvent : RevolverEvent {
    data class LoyaltyCodeUpdate(val code: String?) : DealsProblemWithScanningEvent()
    data class ViewAppeared(val params: String) : DealsProblemWithScanningEvent()
}

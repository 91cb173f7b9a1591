/*
 * Lists the inputs of the help and support screen; each carries the item, technical detail or
 * string it refers to.
 */
package com.ralnotra.presentation.helpandsupport

import com.ralnotra.presentation.helpandsupport.models.HelpAndSupportFieldItem
import com.ralnotra.presentation.helpandsupport.models.TechnicalDetail
import com.telnevel.revolver.RevolverEvent

sealed class HelpAndSupportEvent : RevolverEvent {
    data class HelpAndSupportItemPressed(
        val helpAndSupportItem: HelpAndSupportFieldItem
    ) : HelpAndSupportEvent()
    data class TechnicalDetailFieldPressed(
        val technicalDetail: TechnicalDetail
    ) : HelpAndSupportEvent()
    /**
     * Has no payload, so every reference is the same single instance.
     */
    data object CopyButtonPressed : HelpAndSupportEvent()
    data class ViewAppeared(val params: String) : HelpAndSupportEvent()
}

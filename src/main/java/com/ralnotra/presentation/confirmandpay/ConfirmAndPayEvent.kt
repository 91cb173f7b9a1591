/*
 * Inputs to the confirm-and-pay flow: a link press with its URL and optional title, or the view
 * appearing with a parameter string.
 */
package com.ralnotra.presentation.confirmandpay

import com.telnevel.revolver.RevolverEvent

sealed class ConfirmAndPayEvent : RevolverEvent {
    data class LinkPressed(val url: String, val linkTitle: String? = null) : ConfirmAndPayEvent()
    data class ViewAppeared(val params: String) : ConfirmAndPayEvent()
}

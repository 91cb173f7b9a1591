/*
 * Defines MFA screen inputs: button presses, code submission, resend, logout, screen appearance
 * and code deeplinks.
 */
package com.ralnotra.presentation.mfa

import com.telnevel.revolver.RevolverEvent

sealed class MfaEvent : RevolverEvent {
    data object MfaLockedButtonPressed : MfaEvent()
    data object Cancel : MfaEvent()
    /**
     * Submit may omit the code, leaving otpCode null.
     */
    data class Submit(val otpCode: String? = null) : MfaEvent()
    data object ResendEmail : MfaEvent()
    data object Logout : MfaEvent()
    data class ViewAppeared(val params: String) : MfaEvent()
    data class MfaDeeplinkReceived(val code: String?) : MfaEvent()
}

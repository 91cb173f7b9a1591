/*
 * Lists the reset-password screen's Revolver events: email submission, appearance with a params
 * string, reset request, and continuing past information.
 */
package com.ralnotra.presentation.resetpassword

import com.telnevel.revolver.RevolverEvent

sealed class ResetPasswordEvent : RevolverEvent {
    data class SubmitField(val email: String): ResetPasswordEvent()
    data class ViewAppeared(val params: String): ResetPasswordEvent()

    data object ResetPassword: ResetPasswordEvent()
    data object ResetPasswordInformationContinue: ResetPasswordEvent()
}

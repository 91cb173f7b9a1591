/*
 * Lists the inputs the change-password flow reacts to: the view appearing with a string parameter,
 * the current and new password fields, and a parameterless submission notice.
 */
package com.ralnotra.presentation.changepassword

import com.telnevel.revolver.RevolverEvent

sealed class ChangePasswordEvent : RevolverEvent {
    data class ViewAppeared(
        val params: String
    ) : ChangePasswordEvent()

    data class SubmitNewPasswordFields(
        val currentPassword: String,
        val newPassword: String
    ) : ChangePasswordEvent()

    data object NewPasswordSubmitted : ChangePasswordEvent()
}

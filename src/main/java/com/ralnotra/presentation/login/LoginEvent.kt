/*
 * Lists the user actions and lifecycle signals the login screen sends to its view model.
 */
package com.ralnotra.presentation.login

import com.telnevel.revolver.RevolverEvent

sealed class LoginEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : LoginEvent()
    /**
     * Both fields default to null, so an event may carry either field alone.
     */
    data class SubmitFields(
        val email: String? = null,
        val password: String? = null,
    ) : LoginEvent()
    data object ResetPasswordPressed: LoginEvent()
    data object Login : LoginEvent()
    data object MfaLockedButtonPressed: LoginEvent()
    data object SignupLinkPressed: LoginEvent()
    data object Cancel: LoginEvent()
}

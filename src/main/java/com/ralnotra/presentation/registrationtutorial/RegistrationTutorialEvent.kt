/*
 * Lists the inputs the tutorial screen can send: appearing with a params string, pressing a
 * UrlLink, and the login and register actions.
 */
package com.ralnotra.presentation.registrationtutorial

import com.ralnotra.core.models.UrlLink
import com.telnevel.revolver.RevolverEvent

sealed class RegistrationTutorialEvent : RevolverEvent {
    data class ViewAppeared(
        val params: String,
    ) : RegistrationTutorialEvent()

    data class LinkPressed(
        val link: UrlLink,
    ) : RegistrationTutorialEvent()

    data object Login : RegistrationTutorialEvent()
    data object Register : RegistrationTutorialEvent()
}

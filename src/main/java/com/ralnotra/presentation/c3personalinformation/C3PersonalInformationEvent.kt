/*
 * Lists the user actions and lifecycle signals the personal information screen sends to its view
 * model. Only a button press and the view appearing carry data.
 */
package com.ralnotra.presentation.c3personalinformation

import com.ralnotra.presentation.c3personalinformation.models.PersonalInformation
import com.telnevel.revolver.RevolverEvent

sealed class C3PersonalInformationEvent : RevolverEvent {
    data object Navigation : C3PersonalInformationEvent()
    data object BackButtonPressed : C3PersonalInformationEvent()
    data object SnackBarDismissed : C3PersonalInformationEvent()
    data object DeleteAccountButtonPressed : C3PersonalInformationEvent()
    /**
     * The tapped item is identified by its PersonalInformation.Id, not by its position in the
     * list.
     */
    data class ButtonPressed(
        val id: PersonalInformation.Id,
    ) : C3PersonalInformationEvent()

    data class ViewAppeared(
        val params: String,
    ) : C3PersonalInformationEvent()
}

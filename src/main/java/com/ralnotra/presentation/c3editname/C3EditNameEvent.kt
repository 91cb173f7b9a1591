/*
 * Defines the events the view sends in: appearing with a string parameter, saving or closing with
 * the current first- and last-name fields, and confirming the close.
 */
package com.ralnotra.presentation.c3editname

import com.ralnotra.presentation.account.models.C3AccountFields
import com.telnevel.revolver.RevolverEvent

sealed class C3EditNameEvent : RevolverEvent {

    data class ViewAppeared(val params: String) : C3EditNameEvent()

    data class SaveChanges(
        val firstName: C3AccountFields.FirstnameInputField,
        val lastName: C3AccountFields.LastnameInputField,
        ) : C3EditNameEvent()

    data class CloseButtonPressed(
        val firstName: C3AccountFields.FirstnameInputField,
        val lastName: C3AccountFields.LastnameInputField,
        ) : C3EditNameEvent()

    /**
     * Carries no data, so one shared object instance serves every confirmation and equality holds
     * between any two.
     */
    data object CloseButtonConfirmed : C3EditNameEvent()
}

/*
 * Lists the events the C3Mfa screen sends: its appearance with a params string, and user presses.
 */
package com.ralnotra.presentation.c3mfa

import com.telnevel.revolver.RevolverEvent

sealed class C3MfaEvent : RevolverEvent {
    data class ViewAppeared(val params: String): C3MfaEvent()
    data object OpenMailAppPressed: C3MfaEvent()
    data object NotYouPressed: C3MfaEvent()
    data object BackButtonPressed: C3MfaEvent()
    data object SendNewLinkPressed: C3MfaEvent()
}

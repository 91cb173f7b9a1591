/*
 * Defines the only event this screen's view model handles: the view appearing.
 */
package com.ralnotra.presentation.secondaryworkspaceprevention

import com.telnevel.revolver.RevolverEvent

sealed class SecondaryWorkspacePreventionEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : SecondaryWorkspacePreventionEvent()
}

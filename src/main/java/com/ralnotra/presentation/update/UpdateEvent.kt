/*
 * Lists the update screen's events: appearing with a params string, and pressing either of its two
 * buttons.
 */
package com.ralnotra.presentation.update

import com.telnevel.revolver.RevolverEvent

sealed class UpdateEvent : RevolverEvent {
    data class ViewAppeared(
        val params: String
    ) : UpdateEvent()

    data object MaybeLaterButtonPressed : UpdateEvent()

    data object UpdateAppButtonPressed : UpdateEvent()
}

/*
 * Models the inputs for the More screen: it appearing with a params string, or a MoreItem being
 * pressed.
 */
package com.ralnotra.presentation.more

import com.ralnotra.presentation.more.models.MoreItem
import com.telnevel.revolver.RevolverEvent

sealed class MoreEvent : RevolverEvent {

    data class ViewAppeared(
        val params: String
    ) : MoreEvent()

    data class MoreItemPressed(
        val item: MoreItem
    ) : MoreEvent()
}

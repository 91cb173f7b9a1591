/*
 * Events the view model handles: ViewAppeared brings serialized route params to decode, while
 * MopInitializationCompleted carries no data.
 */
package com.ralnotra.presentation.mopinitialization

import com.telnevel.revolver.RevolverEvent

sealed class MopInitializationEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : MopInitializationEvent()
    data object MopInitializationCompleted : MopInitializationEvent()
}

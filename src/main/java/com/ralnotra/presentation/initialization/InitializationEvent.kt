/*
 * Declares the initialization screen's events: the view appearing, with optional serialized route
 * params, and a request to clear persisted data.
 */
package com.ralnotra.presentation.initialization

import com.telnevel.revolver.RevolverEvent

internal sealed class InitializationEvent : RevolverEvent {
    data class ViewAppeared(val params: String? = null) : InitializationEvent()
    data object ClearPersistedData : InitializationEvent()
}

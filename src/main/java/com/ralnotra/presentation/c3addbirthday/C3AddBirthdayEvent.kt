/*
 * Events the view model consumes; ViewAppeared triggers route registration and the first content
 * state.
 */
package com.ralnotra.presentation.c3addbirthday

import com.telnevel.revolver.RevolverEvent

sealed class C3AddBirthdayEvent: RevolverEvent {
    data class ViewAppeared(val params: String): C3AddBirthdayEvent()
}

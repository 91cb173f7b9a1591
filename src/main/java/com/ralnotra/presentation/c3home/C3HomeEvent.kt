/*
 * Events the home view model handles: screen appearance and more-menu requests.
 */
package com.ralnotra.presentation.c3home

import com.telnevel.revolver.RevolverEvent

sealed class C3HomeEvent : RevolverEvent {

    data class ViewAppeared(val params: String) : C3HomeEvent()

    object ShowMoreMenu : C3HomeEvent()
}

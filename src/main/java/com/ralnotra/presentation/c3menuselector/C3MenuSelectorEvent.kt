/*
 * Defines the screen's inputs: appearing with a parameter string, and pressing save with the
 * chosen menu id.
 */
package com.ralnotra.presentation.c3menuselector

import com.telnevel.revolver.RevolverEvent

sealed class C3MenuSelectorEvent : RevolverEvent {

  data class ViewAppeared(val params: String) : C3MenuSelectorEvent()

  data class SaveButtonPressed(val menuId: String) : C3MenuSelectorEvent()
}

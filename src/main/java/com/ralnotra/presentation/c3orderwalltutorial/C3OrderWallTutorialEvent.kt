/*
 * Lists the tutorial screen's inputs: the view appearing with a string parameter, and back
 * presses.
 */
package com.ralnotra.presentation.c3orderwalltutorial

import com.telnevel.revolver.RevolverEvent

sealed class C3OrderWallTutorialEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : C3OrderWallTutorialEvent()
    data object BackButtonPressed : C3OrderWallTutorialEvent()
}

/*
 * Defines the deals tutorial screen's events: appearing with parameters, and completing the
 * tutorial.
 */
package com.ralnotra.presentation.dealstutorial

import com.telnevel.revolver.RevolverEvent

sealed class DealsTutorialEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : DealsTutorialEvent()
    data object TutorialCompleted : DealsTutorialEvent()
}

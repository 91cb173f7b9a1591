/*
 * Sealed set of events for the points glossary screen: a Got It click with no data, and the view
 * appearing with a params string.
 */
package com.ralnotra.presentation.dealsmypointsglossary

import com.telnevel.revolver.RevolverEvent

sealed class DealsMyPointsGlossaryEvent : RevolverEvent {
  public data object GotItButtonClicked : DealsMyPointsGlossaryEvent()

  public data class ViewAppeared(
    public val params: String
  ) : DealsMyPointsGlossaryEvent()
}

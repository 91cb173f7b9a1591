/*
 * Sealed set of one-off effects for the points glossary screen, whose only case wraps a navigation
 * event.
 */
package com.ralnotra.presentation.dealsmypointsglossary

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

sealed class DealsMyPointsGlossaryEffect : RevolverEffect {
  public data class Navigation(
    public val navigationEvent: NavigationEvent
  ) : DealsMyPointsGlossaryEffect()
}

/*
 * One-shot outputs of the packaging selection flow; the only kind wraps a NavigationEvent to
 * perform.
 */
package com.ralnotra.presentation.packagingselection

import com.ralnotra.presentation.navigation.models.NavigationEvent
import com.telnevel.revolver.RevolverEffect

public sealed class PackagingSelectionEffect : RevolverEffect {
  public data class Navigation(
    public val navigationEvent: NavigationEvent
  ) : PackagingSelectionEffect()
}

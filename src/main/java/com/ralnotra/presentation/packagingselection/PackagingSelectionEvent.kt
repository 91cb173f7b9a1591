/*
 * Inputs to the packaging selection flow: the screen appearing with a params string, close, save,
 * and choosing a packaging type by its id.
 */
package com.ralnotra.presentation.packagingselection

import com.telnevel.revolver.RevolverEvent

public sealed class PackagingSelectionEvent : RevolverEvent {
  public data class ViewAppeared(
    public val params: String
  ) : PackagingSelectionEvent()

  public data object ClosePressed : PackagingSelectionEvent()

  public data object SavePressed : PackagingSelectionEvent()

  public data class PackagingTypeSelected(
    public val typeId: String
  ) : PackagingSelectionEvent()
}

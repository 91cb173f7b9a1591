/*
 * Screen states for packaging selection: loading, a generic error wrapping CommonErrorState, or
 * the selectable items with the current type id and an optional information section. Every state
 * also carries shared translated labels.
 */
package com.ralnotra.presentation.packagingselection

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.packagingselection.models.PackagingInformationSection
import com.ralnotra.presentation.packagingselection.models.PackagingSelectItem
import com.telnevel.revolver.RevolverState

public sealed class PackagingSelectionState : TranslationComponent(), RevolverState {
  /**
   * Built while each state is constructed, so every new state object makes the three translate
   * calls again.
   */
  public val translations: Translations = Translations()

  public inner class Translations {
    public val navigationButtonContentDescription: String =
        remoteStringRepository.translate(PhraseKeys.SHARED_BACK)

    public val navigationTitle: String =
        remoteStringRepository.translate(PhraseKeys.ORDER_PACKAGING_SELECTION_NAVIGATION_TITLE)

    public val save: String = remoteStringRepository.translate(PhraseKeys.SHARED_SAVE)
  }

  /**
   * A plain class rather than a data class, so two Loading instances compare unequal.
   */
  public class Loading : PackagingSelectionState()

  public data class GenericError(
    public val errorState: CommonErrorState
  ) : PackagingSelectionState()

  public data class PackagingSelection(
    public val items: List<PackagingSelectItem>,
    public val currentPackagingTypeId: String?,
    public val informationSection: PackagingInformationSection?
  ) : PackagingSelectionState()
}

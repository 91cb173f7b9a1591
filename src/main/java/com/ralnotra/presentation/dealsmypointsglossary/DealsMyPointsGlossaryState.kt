/*
 * Models the points glossary screen as loading, a generic error, or a list of glossary items.
 * Every state also carries the same translated texts for the close button, title and
 * call-to-action button.
 */
package com.ralnotra.presentation.dealsmypointsglossary

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.dealsmypointsglossary.models.DealsMyPointsGlossaryItem
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class DealsMyPointsGlossaryState : TranslationComponent(), RevolverState {
  /**
   * Inner class, so it reads remoteStringRepository from the enclosing state; each of the three
   * texts is translated once, when an instance is created.
   */
  public inner class Translations {
    public val navigationButtonContentDescription: String =
        remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)

    public val navigationTitle: String =
        remoteStringRepository.translate(PhraseKeys.DEAL_POINT_HISTORY_GLOSSARY_TITLE)

    public val ctaButtonTitle: String = remoteStringRepository.translate(PhraseKeys.SHARED_GOT_IT)
  }

  /**
   * Built while each state is constructed, so every new state instance repeats the three
   * translation lookups.
   */
  public val translations: Translations = Translations()

  public class Loading : DealsMyPointsGlossaryState()

  public data class GenericError(
    public val errorState: CommonErrorState
  ) : DealsMyPointsGlossaryState()

  public data class DealsMyPointsGlossary(
    public val items: List<DealsMyPointsGlossaryItem>
  ) : DealsMyPointsGlossaryState()
}

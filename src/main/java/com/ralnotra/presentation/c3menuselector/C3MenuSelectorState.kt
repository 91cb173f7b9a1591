/*
 * Models the screen as one of three states: loading, a generic error wrapping a shared error
 * state, or the menu choice with its sections and an optional warning banner.
 */
package com.ralnotra.presentation.c3menuselector

import com.ralnotra.core.Banner
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.core.menuSection.models.MenuSection
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class C3MenuSelectorState : TranslationComponent(), RevolverState {

  /**
   * Built whenever any state is constructed, so the three phrases are looked up eagerly for every
   * state, including Loading and GenericError.
   */
  val translations = Translations()

  class Loading : C3MenuSelectorState()

  data class GenericError(
    val errorState: CommonErrorState
  ) : C3MenuSelectorState()

  data class MenuSelection(
    val warningBanner: Banner?,
    val menus: List<MenuSection>,
    val isMenuSectionChangeEnabled: Boolean = true
  ) : C3MenuSelectorState()

  inner class Translations {
    val drawerTitle = remoteStringRepository.translate(PhraseKeys.ORDER_DAYPART_SCREEN_TITLE)
    val saveButtonTitle = remoteStringRepository.translate(PhraseKeys.SHARED_SAVE)
    val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
  }
}

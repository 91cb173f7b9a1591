/*
 * Models the terms screen as loading, showing terms text, or showing an error. Every state also
 * carries the header and close-button labels.
 */
package com.ralnotra.presentation.dealstermsandconditions

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class DealsTermsAndConditionsState : TranslationComponent(), RevolverState {

    /**
     * Initialised when each state object is built, so both phrases are translated again for every
     * new state that is emitted.
     */
    val translations = Translations()
    inner class Translations {
        val termsAndConditionsHeader = remoteStringRepository.translate(PhraseKeys.DEAL_TERMS_AND_CONDITION_HEADER)
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)
    }

    class Loading : DealsTermsAndConditionsState()
    /**
     * Holds the terms text to display, which can be empty when neither the repository nor the
     * cache has any.
     */
    data class TermsAndConditions(val conditions: String): DealsTermsAndConditionsState()
    data class GenericError(val errorState: CommonErrorState): DealsTermsAndConditionsState()
}

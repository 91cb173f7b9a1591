/*
 * Models the help and support screen as loading, content or error, and gives each state a set of
 * translated strings. The strings are fetched from remoteStringRepository whenever a state object
 * is built, because translations is initialized in the shared base class.
 */
package com.ralnotra.presentation.helpandsupport

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.helpandsupport.models.HelpAndSupportFieldItem
import com.ralnotra.presentation.helpandsupport.models.TechnicalDetail
import com.telnevel.revolver.RevolverState

sealed class HelpAndSupportState: RevolverState, TranslationComponent() {

    /**
     * Every subclass instance builds its own Translations. Data-class equals and hashCode ignore
     * it, because it is not a constructor property.
     */
    val translations = Translations()

    class Loading : HelpAndSupportState()

    data class HelpAndSupport(
        val helpAndSupportItems: List<HelpAndSupportFieldItem>,
        val technicalDetails: List<TechnicalDetail>
    ) : HelpAndSupportState()

    data class GenericError(val errorState: CommonErrorState) : HelpAndSupportState()

    /**
     * This is an inner class so it can reach remoteStringRepository through the enclosing state.
     */
    inner class Translations {
        // HelpAndSupport
        val helpAndSupportHeader = remoteStringRepository.translate(PhraseKeys.HELP_AND_SUPPORT_HEADER)
        val helpAndSupportBody = remoteStringRepository.translate(PhraseKeys.HELP_AND_SUPPORT_BODY)
        val copiedToClipboardToast = remoteStringRepository.translate(PhraseKeys.HELP_AND_SUPPORT_COPIED_TO_CLIPBOARD_TOAST)

        // Technical Details
        val technicalDetailsBody = remoteStringRepository.translate(PhraseKeys.TECHNICAL_DETAILS_BODY)
        val copyInformationButtonText = remoteStringRepository.translate(PhraseKeys.TECHNICAL_DETAILS_COPY_BUTTON)
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
    }
}

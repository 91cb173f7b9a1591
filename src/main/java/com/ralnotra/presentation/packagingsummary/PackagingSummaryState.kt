/*
 * Defines the summary screen's states: loading, a generic error wrapping a common error state, and
 * the loaded summary. Every state carries translated strings.
 */
package com.ralnotra.presentation.packagingsummary

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class PackagingSummaryState : TranslationComponent(), RevolverState {
    val translations = Translations()

    /**
     * It is an inner class so it can use the enclosing state's remoteStringRepository. The
     * back-button label is translated once for each state instance.
     */
    inner class Translations {
        val navigationButtonContentDescription: String =
            remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
    }

    class Loading : PackagingSummaryState()

    data class GenericError(val errorState: CommonErrorState) : PackagingSummaryState()

    data class PackagingSummary(val dummyValue: String) : PackagingSummaryState()
}

/*
 * Screen states for account transfer: loading, a generic error carrying a CommonErrorState, or
 * content showing a description. Every state carries Translations whose strings are looked up
 * through remoteStringRepository, which this file does not declare.
 */
package com.ralnotra.presentation.accounttransfer

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class AccountTransferState : TranslationComponent(), RevolverState {

    /**
     * Built once per state instance when that state is constructed. Translations is an inner
     * class, so it needs that enclosing state to reach the repository.
     */
    open val translations: Translations = Translations()

    /**
     * A plain class rather than an object, so two Loading instances are never equal.
     */
    class Loading : AccountTransferState()

    data class GenericError(
        val errorState: CommonErrorState
    ) : AccountTransferState()

    data class AccountTransfer(
        val description: String
    ) : AccountTransferState()

    /**
     * Translations namespace, should hold all translations required for this feature.
     */
    inner class Translations {
        // The close button's accessibility label reuses the shared close phrase.
        val navigationButtonContentDescription: String =
            remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)

        val header: String =
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_TRANSFER_HEADER_TEXT)

        val createAccountButtonText: String =
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_TRANSFER_CREATE_ACCOUNT_BUTTON)
    }
}

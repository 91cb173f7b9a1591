/*
 * States of the account screen: the item list with a logo flag, login required, a generic error
 * wrapping CommonErrorState, and loading. Each state inherits remoteStringRepository from
 * TranslationComponent, and the shared Translations class uses it to resolve the screen's texts by
 * PhraseKeys.
 */
package com.ralnotra.presentation.account

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.account.models.AccountItem
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class AccountState : TranslationComponent(), RevolverState {
    data class AccountScreen(
        val accountItems: List<AccountItem>,
        val showMymLogo: Boolean,
    ) : AccountState()

    /**
     * A plain class, not a data class or object. Two instances are equal only if they are the same
     * object.
     */
    class LoginRequired : AccountState()

    data class GenericError(val errorState: CommonErrorState) : AccountState()

    class Loading : AccountState()

    /**
     * A getter rather than a stored value: every access builds a new Translations, so each
     * translate call runs again. Open, so a state can supply its own subclass.
     */
    open val translations: Translations
        get() = Translations()

    /**
     * Inner class, so it uses the enclosing state's remoteStringRepository. Its properties are
     * translated once, when the instance is built.
     */
    open inner class Translations {
        val accountTitle = remoteStringRepository.translate(PhraseKeys.ACCOUNT_ACCOUNT_TITLE_LABEL)

        val logoutSubtitle =
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_ACCOUNT_LOGOUT_DIALOG_HEADER_LABEL)

        val logoutDescription =
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_ACCOUNT_LOGOUT_DIALOG_BODY_LABEL)

        val logoutAcceptButtonText =
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_ACCOUNT_LOGOUT_DIALOG_BUTTON)

        val logoutCancelButtonText =
            remoteStringRepository.translate(PhraseKeys.SHARED_CANCEL)

        val loginTitle =
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_LOGIN_PROMPT_TITLE)

        val loginMessage =
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_LOGIN_PROMPT_DESCRIPTION)

        val loginCallToActionText =
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_LOGIN_LOGIN_BUTTON)

        val navigationButtonContentDescription =
            remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)

        val accessibilityMyMLogoDescription =
            remoteStringRepository.translate(PhraseKeys.DEAL_LIST_MY_M_LOGO_ACCESSIBILITY_LABEL)
    }
}

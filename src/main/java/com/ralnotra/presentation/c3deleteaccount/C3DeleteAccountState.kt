/*
 * Models the account-deletion screen as a closed set of states: loading, a generic error, a
 * variant with only a go-back button, and one that also has a delete button. Every state, whatever
 * its variant, builds its own Translations and TestTags when it is constructed. Strings are read
 * through remoteStringRepository, inherited from TranslationComponent.
 */
package com.ralnotra.presentation.c3deleteaccount

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.core.account.models.ButtonState
import com.ralnotra.presentation.c3deleteaccount.models.DeleteAccountTextReplacement
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class C3DeleteAccountState : TranslationComponent(), RevolverState {

    /**
     * Carries no data. As a plain class rather than an object, each Loading() is a separate
     * instance with its own translations, and equality is by identity.
     */
    class Loading : C3DeleteAccountState()
        
    
    data class GenericError(val errorState: CommonErrorState) : C3DeleteAccountState()
    
    
    /**
     * Variant without a delete button. deleteAccountTextReplacements defaults to null, so a caller
     * passing only the text gets no list at all rather than an empty one.
     */
    data class C3DeleteAccountDisabled(val goBackButton: ButtonState,
                                       val deleteAccountText: String,
                                       val deleteAccountTextReplacements: List<DeleteAccountTextReplacement>? = null): C3DeleteAccountState()
    
    data class C3DeleteAccount(val deleteButton: ButtonState,
                               val goBackButton: ButtonState,
                               val deleteAccountText: String,
                               val deleteAccountTextReplacements: List<DeleteAccountTextReplacement>? = null): C3DeleteAccountState()
    
    
    /**
     * Runs for every instance of any subclass, so all five phrases are looked up again each time a
     * state object is created.
     */
    val translations = Translations()

    /**
     * Inner so its initialisers can reach the outer instance's remoteStringRepository. Each
     * property is resolved eagerly, once, when this object is built.
     */
    inner class Translations {
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)
        val deleteAccountButtonText = remoteStringRepository.translate(PhraseKeys.ACCOUNT_DELETE_ACCOUNT_BUTTON_TEXT)
        val disabledHeaderName = remoteStringRepository.translate(PhraseKeys.ACCOUNT_DELETE_ACCOUNT_DISABLED_HEADER_NAME)
        val headerName = remoteStringRepository.translate(PhraseKeys.ACCOUNT_DELETE_ACCOUNT_HEADER_NAME)
        val goBack = remoteStringRepository.translate(PhraseKeys.GENERAL_GO_BACK)
    }
    
    val testTags = TestTags()

    /**
     * The fully qualified name is required because this inner class shadows
     * com.ralnotra.core.TestTags.
     */
    inner class TestTags {
        val notEligibleGoBackButton: String = com.ralnotra.core.TestTags.DELETEACCOUNTNOTELIGIBLE_GOBACK_BUTTON.string
        val notEligibleXToCloseButton: String = com.ralnotra.core.TestTags.DELETEACCOUNTNOTELIGIBLE_XTOCLOSE_BUTTON.string
        val deleteAccountButton: String = com.ralnotra.core.TestTags.DELETEACCOUNT_DELETEACCOUNT_BUTTON.string
        val xToCloseButton: String = com.ralnotra.core.TestTags.DELETEACCOUNT_XTOCLOSE_BUTTON.string
        val goBackButton: String = com.ralnotra.core.TestTags.DELETEACCOUNT_GOBACK_BUTTON.string
    }
}

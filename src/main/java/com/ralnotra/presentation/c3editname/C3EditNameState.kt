/*
 * Models the screens of the name editor: a loading state, an editable form with first-name and
 * last-name input fields plus save-button state, and a generic error that wraps a common error
 * state. Each state also carries translated screen texts.
 */
package com.ralnotra.presentation.c3editname

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.core.account.models.ButtonState
import com.ralnotra.presentation.account.models.C3AccountFields
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

public sealed class C3EditNameState : RevolverState, TranslationComponent() {
    public class Loading : C3EditNameState()
    public data class C3EditName(
        public val firstName: C3AccountFields.FirstnameInputField,
        public val lastName: C3AccountFields.LastnameInputField,
        public val saveChangesButton: ButtonState,
    ) : C3EditNameState()

    public data class GenericError(
        public val errorState: CommonErrorState,
    ) : C3EditNameState()

    /**
     * Inner, so its properties can reach remoteStringRepository on the enclosing state. Each text
     * is looked up once, when the object is built.
     */
    public inner class Translations {
        public val navigationButtonContentDescription: String =
            remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)

        public val editNameHeaderTitle: String =
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_EDIT_NAME_HEADER_NAME)

        public val saveChangesButtonText: String =
            remoteStringRepository.translate(PhraseKeys.SHARED_SAVE)
    }

    /**
     * Created with every state instance, so each new state repeats the three translation lookups.
     */
    public val translations: Translations = Translations()
}

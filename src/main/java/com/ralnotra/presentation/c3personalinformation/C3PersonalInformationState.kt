/*
 * Models the personal information screen as a generic error, a loading state or a list of items.
 * Every state carries the same translated labels and test tags, declared once on the sealed base.
 */
package com.ralnotra.presentation.c3personalinformation

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.c3personalinformation.models.PersonalInformation
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState
import com.ralnotra.core.TestTags as CoreTestTags

sealed class C3PersonalInformationState : TranslationComponent(), RevolverState {
    /**
     * This is built while each state instance is constructed, after TranslationComponent's
     * constructor has run. So remoteStringRepository must be usable by then, and the three labels
     * are translated again for every new state object.
     */
    val translations = Translations()
    val testTags = TestTags()

    data class GenericError(
        val errorState: CommonErrorState,
    ) : C3PersonalInformationState()
    /**
     * As a plain class, two Loading instances are never equal, so each new instance counts as a
     * different state.
     */
    class Loading : C3PersonalInformationState()
    data class C3PersonalInformation(
        val items: List<PersonalInformation>,
    ) : C3PersonalInformationState()

    inner class Translations {
        val headerTitle = remoteStringRepository.translate(PhraseKeys.ACCOUNT_PERSONAL_INFORMATION_HEADER_TITLE)
        val deleteAccountButton = remoteStringRepository.translate(PhraseKeys.ACCOUNT_ACCOUNT_DELETE_ACCOUNT_BUTTON)
        val navigationButtonContentDescription = remoteStringRepository.translate(PhraseKeys.SHARED_BACK)
    }

    inner class TestTags {
        val deleteAccountButton = CoreTestTags.PERSONALINFORMATION_DELETEACCOUNT_BUTTON
        val nameButton = CoreTestTags.PERSONALINFORMATION_NAME_BUTTON
        val birthdayButton = CoreTestTags.PERSONALINFORMATION_BIRTHDAY_BUTTON
    }
}

/*
 * Models the consent screen's possible states: loading, showing consent categories, or a generic
 * error. Every state shares translated labels and test tags, built once per state object when it
 * is constructed.
 */
package com.ralnotra.presentation.c3consent

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.c3consent.models.C3ConsentCategory
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class C3ConsentState : TranslationComponent(), RevolverState {
    /**
     * Each label is resolved through remoteStringRepository when a Translations instance is
     * created, not on each read.
     */
    inner class Translations {
        val headerTitle =
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_CONSENT_HEADER_TITLE)

        val editInProfileLabel =
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_CONSENT_EDIT_IN_PROFILE_LABEL)

        val save = remoteStringRepository.translate(PhraseKeys.SHARED_SAVE)
        val skip = remoteStringRepository.translate(PhraseKeys.GENERAL_SKIP)
        /**
         * Unlike the other labels, this one is a fixed literal and is not looked up through
         * remoteStringRepository.
         */
        val progressBarAccessibilityText = "Step 5 of 5"
        val moreInformationLink =
            remoteStringRepository.translate(PhraseKeys.ACCOUNT_CONSENT_MORE_INFORMATION)
    }

    val translations = Translations()

    /**
     * The constants are referenced by fully qualified name because this inner class shadows
     * com.ralnotra.core.TestTags inside its own body.
     */
    inner class TestTags {
        val loyaltyToggle = com.ralnotra.core.TestTags.CONSENT_LOYALTY_TOGGLE
        val loyaltyLearnMoreButton = com.ralnotra.core.TestTags.CONSENT_LOYALTYLEARNMORE_BUTTON
        val personalizationToggle = com.ralnotra.core.TestTags.CONSENT_PERSONALIZATION_TOGGLE
        val personalizationLearnMoreButton =
            com.ralnotra.core.TestTags.CONSENT_PERSONALIZATIONLEARNMORE_BUTTON
        val saveButton = com.ralnotra.core.TestTags.CONSENT_SAVE_BUTTON
        val skipButton = com.ralnotra.core.TestTags.CONSENT_SKIP_BUTTON
    }

    val testTags = TestTags()

    /**
     * A plain class rather than a data class, so two Loading instances compare by identity, not as
     * equal.
     */
    class Loading : C3ConsentState()

    /**
     * isFromMFA defaults to false when not supplied.
     */
    data class C3Consent(
        val categories: List<C3ConsentCategory>,
        val progressBarPercentage: Int,
        val isFromMFA: Boolean = false,
    ) : C3ConsentState()

    data class GenericError(
        val errorState: CommonErrorState,
    ) : C3ConsentState()
}

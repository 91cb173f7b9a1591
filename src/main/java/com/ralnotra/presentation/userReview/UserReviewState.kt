/*
 * Holds the screen states of the user review flow: loading, review or feedback content, or a
 * generic error that wraps a CommonErrorState. Each state also carries localized accessibility
 * strings, which are looked up through the repository it inherits.
 */
package com.ralnotra.presentation.userReview

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.presentation.error.CommonErrorState
import com.telnevel.revolver.RevolverState

sealed class UserReviewState: TranslationComponent(), RevolverState {
    /**
     * This is built each time a state is constructed, so every new state instance runs all eight
     * translate lookups.
     */
    val translations = Translations()

    /**
     * This is a plain class, not an object, so two Loading instances compare by identity and are
     * never equal.
     */
    class Loading: UserReviewState()

    data class UserReview(val title: String, val type: UserReviewType, val subTitle: String, val primaryButton: String, val secondaryButton: String?): UserReviewState()
    data class GenericError(val errorState: CommonErrorState): UserReviewState()

    enum class UserReviewType {
        REVIEW,
        FEEDBACK
    }

    /**
     * It is inner so its initializers can reach the outer state's inherited
     * remoteStringRepository. The rating and feedback strings are both resolved whatever the
     * state's type.
     */
    @Suppress("PropertyName", "ComplexMethod", "LongMethod")
    inner class Translations {
        val titleRatingAccessibilityString: String = remoteStringRepository.translate(PhraseKeys.USER_REVIEW_TITLE_RATING)
        val subTitleRatingAccessibilityString: String = remoteStringRepository.translate(PhraseKeys.USER_REVIEW_SUBTITLE_RATING)
        val primaryButtonRatingAccessibilityString: String = remoteStringRepository.translate(PhraseKeys.USER_REVIEW_PRIMARY_BUTTON_RATING)

        val titleFeedbackAccessibilityString: String = remoteStringRepository.translate(PhraseKeys.USER_REVIEW_TITLE_FEEDBACK)
        val subTitleFeedbackAccessibilityString: String = remoteStringRepository.translate(PhraseKeys.USER_REVIEW_SUBTITLE_FEEDBACK)
        val primaryButtonFeedbackAccessibilityString: String = remoteStringRepository.translate(PhraseKeys.USER_REVIEW_PRIMARY_BUTTON_FEEDBACK)

        val secondaryButtonAccessibilityString: String = remoteStringRepository.translate(PhraseKeys.USER_REVIEW_SECONDARY_BUTTON)
        val navigationButtonContentDescription: String = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE)
    }

}

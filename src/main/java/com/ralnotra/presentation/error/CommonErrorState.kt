/*
 * Defines every error screen state as a sealed hierarchy whose subtypes each build a Translations
 * bundle of localized text from remoteStringRepository, which comes from TranslationComponent.
 * Each subtype chooses the phrase keys for its title, body and button, and passes its errorCode
 * through unchanged as the debug message. Translations is an inner class, so it reads the
 * repository of the state that creates it, and it also loads the same puzzle texts for every
 * state. timerContent returns an empty ErrorTimerContent unless a subtype overrides it, and only
 * the overload error does.
 */
package com.ralnotra.presentation.error

import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.TranslationComponent
import com.ralnotra.core.errors.KmmException
import com.ralnotra.presentation.error.models.ErrorTimerContent
import com.telnevel.revolver.RevolverState

/**
 * Because the class is sealed, a when over a CommonErrorState can cover every subtype and need no
 * else branch.
 */
sealed class CommonErrorState : TranslationComponent(), RevolverState {

    /**
     * Each subtype overrides this with an initializer, so the strings are translated once, while
     * the state is being constructed, and not each time the property is read.
     */
    abstract val translations: Translations
    /**
     * This is a function rather than a value, so the content is rebuilt on each call; the default
     * makes a new empty ErrorTimerContent every time.
     */
    open val timerContent: () -> ErrorTimerContent = { ErrorTimerContent() }

    /**
     * errorCode defaults to an empty string and becomes errorDebugMessage as is; the button uses
     * the shared close text.
     */
    class SecurityCheckFailedError(errorCode: String = "") : CommonErrorState() {
        override val translations: Translations = Translations(
            title = remoteStringRepository.translate(PhraseKeys.ERROR_SECURITY_CHECK_HEADER),
            message = remoteStringRepository.translate(PhraseKeys.ERROR_SECURITY_CHECK_BODY),
            callToActionText = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE),
            additionalMessage = null,
            errorDebugMessage = errorCode
        )
    }

    /**
     * Built the same way as SecurityCheckFailedError; only the header and body keys differ, and
     * the button stays the shared close text.
     */
    class SecurityCheckInvalidInstallationSourceException(errorCode: String = "") :
        CommonErrorState() {
        override val translations: Translations = Translations(
            title = remoteStringRepository.translate(PhraseKeys.ERROR_SECURITY_CHECK_INVALID_INSTALLATION_SOURCE_HEADER),
            message = remoteStringRepository.translate(PhraseKeys.ERROR_SECURITY_CHECK_INVALID_INSTALLATION_SOURCE_BODY),
            callToActionText = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE),
            additionalMessage = null,
            errorDebugMessage = errorCode
        )
    }

    class SecurityCheckNonStoreAppsAllowedByUserException(errorCode: String = "") :
        CommonErrorState() {
        override val translations: Translations = Translations(
            title = remoteStringRepository.translate(PhraseKeys.ERROR_SECURITY_CHECK_NON_STORE_APPS_HEADER),
            message = remoteStringRepository.translate(PhraseKeys.ERROR_SECURITY_CHECK_NON_STORE_APPS_BODY),
            callToActionText = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE),
            additionalMessage = null,
            errorDebugMessage = errorCode
        )
    }

    class SecurityCheckPiracyAppDetectedException(errorCode: String = "") :
        CommonErrorState() {
        override val translations: Translations = Translations(
            title = remoteStringRepository.translate(PhraseKeys.ERROR_SECURITY_CHECK_PIRACY_APP_DETECTED_HEADER),
            message = remoteStringRepository.translate(PhraseKeys.ERROR_SECURITY_CHECK_PIRACY_APP_DETECTED_BODY),
            callToActionText = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE),
            additionalMessage = null,
            errorDebugMessage = errorCode
        )
    }

    /**
     * Unlike the security check states, this one labels its button with the shared OK text instead
     * of close.
     */
    class ServerTimeMismatchError(errorCode: String = "") : CommonErrorState() {
        override val translations: Translations = Translations(
            title = remoteStringRepository.translate(PhraseKeys.ERROR_TIME_DIFFERENCE_HEADER),
            message = remoteStringRepository.translate(PhraseKeys.ERROR_TIME_DIFFERENCE_BODY),
            callToActionText = remoteStringRepository.translate(PhraseKeys.SHARED_OK),
            additionalMessage = null,
            errorDebugMessage = errorCode
        )
    }

    /**
     * title and message are stored without translation, so callers must pass text that is already
     * localized; only the close button text is looked up here.
     */
    class DeviceRootedJailbrokenError(
        errorCode: String = "",
        title: String,
        message: String
    ) : CommonErrorState() {
        override val translations: Translations = Translations(
            title = title,
            message = message,
            callToActionText = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE),
            additionalMessage = null,
            errorDebugMessage = errorCode
        )
    }

    /**
     * As a data class, equality compares errorCode, so two instances with the same code are equal;
     * the plain classes above compare by identity. translations is not a constructor property, so
     * equals ignores it.
     */
    data class InvalidLinkError(private val errorCode: String = "") : CommonErrorState() {
        override val translations: Translations = Translations(
            title = remoteStringRepository.translate(PhraseKeys.ERROR_GENERAL_HEADER),
            message = remoteStringRepository.translate(PhraseKeys.ERROR_INVALID_LINK_BODY),
            callToActionText = remoteStringRepository.translate(PhraseKeys.SHARED_CLOSE),
            additionalMessage = null,
            errorDebugMessage = errorCode
        )
    }

    /**
     * Uses the try-again label; what the button does on tap is left to whoever renders the state.
     */
    class RequestTimeoutError(errorCode: String = "") : CommonErrorState() {
        override val translations: Translations = Translations(
            title = remoteStringRepository.translate(PhraseKeys.ERROR_TIMED_OUT_HEADER),
            message = remoteStringRepository.translate(PhraseKeys.ERROR_TIMED_OUT_BODY),
            callToActionText = remoteStringRepository.translate(PhraseKeys.ERROR_TRY_AGAIN_BUTTON),
            additionalMessage = null,
            errorDebugMessage = errorCode
        )
    }

    /**
     * Same text layout as RequestTimeoutError, with the no-connection header and body keys and the
     * try-again button.
     */
    class NoConnectionError(errorCode: String = "") : CommonErrorState() {
        override val translations: Translations = Translations(
            title = remoteStringRepository.translate(PhraseKeys.ERROR_NO_CONNECTION_HEADER),
            message = remoteStringRepository.translate(PhraseKeys.ERROR_NO_CONNECTION_BODY),
            callToActionText = remoteStringRepository.translate(PhraseKeys.ERROR_TRY_AGAIN_BUTTON),
            additionalMessage = null,
            errorDebugMessage = errorCode
        )
    }

    /**
     * Uses the shared OK text for its button, like ServerTimeMismatchError.
     */
    class UserLoggedOutError(errorCode: String = "") : CommonErrorState() {
        override val translations: Translations = Translations(
            title = remoteStringRepository.translate(PhraseKeys.ERROR_LOGGED_OUT_HEADER),
            message = remoteStringRepository.translate(PhraseKeys.ERROR_LOGGED_OUT_BODY),
            callToActionText = remoteStringRepository.translate(PhraseKeys.SHARED_OK),
            additionalMessage = null,
            errorDebugMessage = errorCode
        )
    }

    /**
     * cause and errorCode both take part in equals, but cause has no effect on the displayed text,
     * which is always the general header and body.
     */
    data class UnknownError(
        internal val cause: KmmException,
        private val errorCode: String = ""
    ) : CommonErrorState() {
        override val translations: Translations = Translations(
            title = remoteStringRepository.translate(PhraseKeys.ERROR_GENERAL_HEADER),
            message = remoteStringRepository.translate(PhraseKeys.ERROR_GENERAL_BODY),
            callToActionText = remoteStringRepository.translate(PhraseKeys.ERROR_TRY_AGAIN_BUTTON),
            additionalMessage = null,
            errorDebugMessage = errorCode
        )
    }

    /**
     * The only state whose button uses the shared got-it text.
     */
    class ContentUnavailableError(errorCode: String = "") : CommonErrorState() {
        override val translations: Translations = Translations(
            title = remoteStringRepository.translate(PhraseKeys.ERROR_CONTENT_UNAVAILABLE_HEADER),
            message = remoteStringRepository.translate(PhraseKeys.ERROR_CONTENT_UNAVAILABLE_BODY),
            callToActionText = remoteStringRepository.translate(PhraseKeys.SHARED_GOT_IT),
            additionalMessage = null,
            errorDebugMessage = errorCode
        )
    }

    /**
     * Equality for a data class also compares the function properties, and lambdas compare by
     * reference, so two instances are equal only if they hold the same lambda objects. The
     * constructor's timerContent replaces the base default. The three puzzle callbacks are stored
     * here but never called in this class.
     */
    data class PlexureOverloadError(
        private val errorCode: String = "",
        override val timerContent: () -> ErrorTimerContent,
        val puzzleGameStarted: () -> Unit,
        val puzzleGameRestarted: () -> Unit,
        val puzzleGameCompleted: () -> Unit
    ) : CommonErrorState() {
        override val translations: Translations = Translations(
            title = remoteStringRepository.translate(PhraseKeys.ERROR_SERVER_OVERLOAD_HEADER),
            message = remoteStringRepository.translate(PhraseKeys.ERROR_SERVER_OVERLOAD_BODY),
            callToActionText = remoteStringRepository.translate(PhraseKeys.ERROR_TRY_AGAIN_BUTTON),
            additionalMessage = null,
            errorDebugMessage = errorCode
        )
    }

    /**
     * The only state with a null callToActionText and a non-null additionalMessage, which holds
     * the hint text in place of a button. It does not override timerContent, so it keeps the empty
     * default.
     */
    data class PlexureUnavailableError(
        private val errorCode: String = "",
        val puzzleGameStarted: () -> Unit,
        val puzzleGameRestarted: () -> Unit,
        val puzzleGameCompleted: () -> Unit
    ) : CommonErrorState() {
        override val translations: Translations = Translations(
            title = remoteStringRepository.translate(PhraseKeys.ERROR_SERVER_UNAVAILABLE_HEADER),
            message = remoteStringRepository.translate(PhraseKeys.ERROR_SERVER_UNAVAILABLE_BODY),
            callToActionText = null,
            additionalMessage = remoteStringRepository.translate(PhraseKeys.ERROR_SERVER_UNAVAILABLE_HINT),
            errorDebugMessage = errorCode
        )
    }

    /**
     * Being inner lets it read the enclosing state's remoteStringRepository, so it can only be
     * created from a state instance. Every creation performs seven more lookups for the puzzle
     * fields, whatever the subtype.
     */
    inner class Translations(
        val title: String,
        val message: String,
        val callToActionText: String?,
        val additionalMessage: String?,
        val errorDebugMessage: String?
    ) {
        // Puzzle texts shared by every error screen
        val puzzleInitialBody: String =
            remoteStringRepository.translate(PhraseKeys.ERROR_SERVER_PUZZLE_BODY_INITIAL)
        val puzzleInitialHeadline: String =
            remoteStringRepository.translate(PhraseKeys.ERROR_SERVER_PUZZLE_HEADLINE_INITIAL)
        val puzzleCompletedBody: String =
            remoteStringRepository.translate(PhraseKeys.ERROR_SERVER_PUZZLE_BODY_COMPLETED)
        val puzzleCompletedHeadline: String =
            remoteStringRepository.translate(PhraseKeys.ERROR_SERVER_PUZZLE_HEADLINE_COMPLETED)
        /**
         * Only the start and restart labels are kept here; they are not linked to the states'
         * puzzleGameStarted or puzzleGameRestarted callbacks, so pairing each label with its
         * callback is left to the renderer.
         */
        val puzzleStartButtonText: String =
            remoteStringRepository.translate(PhraseKeys.ERROR_SERVER_PUZZLE_START)
        val puzzleRestartButtonText: String =
            remoteStringRepository.translate(PhraseKeys.ERROR_SERVER_PUZZLE_RESTART)
        /**
         * Loaded eagerly like the other puzzle fields, even for states that show no puzzle.
         */
        val puzzleInstructions: String =
            remoteStringRepository.translate(PhraseKeys.ERROR_SERVER_PUZZLE_INSTRUCTIONS)
    }

}
